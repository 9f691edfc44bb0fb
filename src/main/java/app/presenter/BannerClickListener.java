/*
 * Opens a banner's link in the in-app browser when it is tapped. It reads the banner list and
 * language code from the RegisterPresenter it holds, and uses the activity from
 * RegisterPresenter's static accessors.
 */
package app.presenter;

import app.util.AnalyticsUtils;

import com.youth.banner.listener.OnBannerListener;

public class BannerClickListener implements OnBannerListener {
    public final RegisterPresenter presenter;

    public BannerClickListener(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void OnBannerClick(int position) {
        // Taps are ignored when no banner is set or when the position is at or past the end of
        // bannerList.
        if(RegisterPresenter.getBanner(presenter)==null)return;
        if (presenter.bannerList.size() <= position)return;
        String bannerLink = presenter.bannerList.get(position).getLink();
        String title = presenter.bannerList.get(position).getTitle();
        // Only links longer than five characters open, so "" or "#" is ignored and nothing is
        // tracked.
        if (bannerLink.length() > 5) {
            AnalyticsUtils.trackClick(RegisterPresenter.getActivity(presenter), "act_register_banner_" + presenter.languageCode);
            RegisterPresenter.getActivity( presenter).beforeOpenPage();
            presenter.prefs.openBrowserWithTitle(RegisterPresenter.getActivity(presenter), bannerLink, title, 1);
        }
    }
}
