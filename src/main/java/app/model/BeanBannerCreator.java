/*
 * Parcelable creator for BeanBanner: createFromParcel delegates to the Parcel constructor and
 * newArray allocates a typed array of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.main.online.bean.BeanBanner;

public final class BeanBannerCreator implements Parcelable.Creator<BeanBanner> {
    @Override
    public BeanBanner createFromParcel(Parcel parcel) {
        return new BeanBanner(parcel);
    }

    @Override
    public BeanBanner[] newArray(int size) {
        return new BeanBanner[size];
    }
}
