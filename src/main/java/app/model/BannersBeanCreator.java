/*
 * Parcelable creator that rebuilds BeanBanner.BannersBean objects through that class's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.main.online.bean.BeanBanner;

public final class BannersBeanCreator implements Parcelable.Creator<BeanBanner.BannersBean> {
    @Override
    public BeanBanner.BannersBean createFromParcel(Parcel parcel) {
        return new BeanBanner.BannersBean(parcel);
    }

    @Override
    public BeanBanner.BannersBean[] newArray(int size) {
        return new BeanBanner.BannersBean[size];
    }
}
