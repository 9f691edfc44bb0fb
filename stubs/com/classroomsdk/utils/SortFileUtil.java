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
        Comparator<ShareDoc> byName = Comparator.comparing(ShareDoc::getFilename, String.CASE_INSENSITIVE_ORDER);
        Comparator<ShareDoc> order = key == 1 ? Comparator.comparing(ShareDoc::getUploadtime)
                : key == 2 ? Comparator.comparing(ShareDoc::getFiletype).thenComparing(byName) : byName;
        Collections.sort(list, Boolean.TRUE.equals(isUp) ? order : order.reversed());
        return list;
    }
}
