/*
 * Parcelable creator for BeanLanguage.SiteLanguagesBean: createFromParcel delegates to that
 * class's Parcel constructor and newArray allocates a typed array of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.main.online.bean.BeanLanguage;

public final class SiteLanguagesBeanCreator implements Parcelable.Creator<BeanLanguage.SiteLanguagesBean> {
    @Override
    public BeanLanguage.SiteLanguagesBean createFromParcel(Parcel parcel) {
        return new BeanLanguage.SiteLanguagesBean(parcel);
    }

    @Override
    public BeanLanguage.SiteLanguagesBean[] newArray(int size) {
        return new BeanLanguage.SiteLanguagesBean[size];
    }
}
