/* Stand-in for the classroom SDK (com.classroomsdk): sorts a file list in place by upload time (1),
 * file type (2, then name) or file name (3), ascending when isUp, and returns it. */
package com.classroomsdk.utils;

import com.classroomsdk.bean.ShareDoc;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortFileUtil {
    private static final SortFileUtil instance = new SortFileUtil();

    public static SortFileUtil getInstance() {
        return instance;
    }

    /** isClassList tells the class list from the common one; both sort alike here. */
    public List<ShareDoc> toSort(int key, Boolean isUp, List<ShareDoc> list, boolean isClassList) {
        Comparator<ShareDoc> order = new Comparator<ShareDoc>() {
            @Override
            public int compare(ShareDoc a, ShareDoc b) {
                if (key == 1) {
                    return a.getUploadtime().compareTo(b.getUploadtime());
                }
                int byType = key == 2 ? a.getFiletype().compareTo(b.getFiletype()) : 0;
                return byType != 0 ? byType : String.CASE_INSENSITIVE_ORDER.compare(a.getFilename(), b.getFilename());
            }
        };
        Collections.sort(list, Boolean.TRUE.equals(isUp) ? order : Collections.reverseOrder(order));
        return list;
    }
}
