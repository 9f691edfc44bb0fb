/*
 * Treats an object as empty when it is null, or when it is a zero-length string, array,
 * collection, map or Android sparse array. Anything else counts as non-empty, including a
 * whitespace-only string such as " ".
 */
package app.util;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 基于常用有效性判断的对象工具类
 */
public class ObjectUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }

        if (obj instanceof String && obj.toString().length() == 0) {
            return true;
        }

        // Array.getLength also handles primitive arrays, so new int[0] counts as empty.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }

        if (obj instanceof Collection && ((Collection)obj).isEmpty()) {
            return true;
        }

        if (obj instanceof Map && ((Map)obj).isEmpty()) {
            return true;
        }

        if (obj instanceof SparseArray && ((SparseArray<?>)obj).size() == 0) {
            return true;
        }

        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray)obj).size() == 0) {
            return true;
        }

        if (obj instanceof SparseIntArray && ((SparseIntArray)obj).size() == 0) {
            return true;
        }

        // SparseLongArray exists only from API 18, so the version check comes first to avoid
        // touching the class on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && obj instanceof SparseLongArray &&
                ((SparseLongArray)obj).size() == 0) {
            return true;
        }

        return false;
    }

}
