/*
 * Parcelable creator for BeanLanguage: createFromParcel delegates to the Parcel constructor and
 * newArray allocates a typed array of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.main.online.bean.BeanLanguage;

public final class BeanLanguageCreator implements Parcelable.Creator<BeanLanguage> {
    @Override
    public BeanLanguage createFromParcel(Parcel parcel) {
        return new BeanLanguage(parcel);
    }

    @Override
    public BeanLanguage[] newArray(int size) {
        return new BeanLanguage[size];
    }
}
