/*
 * Parcelable creator for BeanLogin.StudentBean: createFromParcel delegates to the Parcel
 * constructor and newArray allocates a typed array of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.main.online.bean.BeanLogin;

public final class StudentBeanCreator implements Parcelable.Creator<BeanLogin.StudentBean> {
    @Override
    public BeanLogin.StudentBean createFromParcel(Parcel parcel) {
        return new BeanLogin.StudentBean(parcel);
    }

    @Override
    public BeanLogin.StudentBean[] newArray(int size) {
        return new BeanLogin.StudentBean[size];
    }
}
