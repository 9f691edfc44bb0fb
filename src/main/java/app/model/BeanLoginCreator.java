/*
 * Parcelable creator for BeanLogin: createFromParcel delegates to the Parcel constructor and
 * newArray allocates a typed array of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.main.online.bean.BeanLogin;

public final class BeanLoginCreator implements Parcelable.Creator<BeanLogin> {
    @Override
    public BeanLogin createFromParcel(Parcel parcel) {
        return new BeanLogin(parcel);
    }

    @Override
    public BeanLogin[] newArray(int size) {
        return new BeanLogin[size];
    }
}
