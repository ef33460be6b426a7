// Stand-in for the maker's platform: turns any page object into a LitePaging by calling the
// methods named in these fields, which the service sets at start.
package com.ralvalor.platform.rpc.proxy;

import com.ralvalor.platform.rpc.proxy.page.LitePaging;

import java.util.List;

public class PagingConverter {
    public static String pageNoMethodName;
    public static String pageSizeMethodName;
    public static String totalCountMethodName;
    public static String totalPageMethodName;
    public static String dataListMethodName;

    @SuppressWarnings("unchecked")
    public static <T> LitePaging<T> convert(Object page) {
        LitePaging<T> paging = new LitePaging<T>();
        paging.setPageNo(((Number) call(page, pageNoMethodName)).intValue());
        paging.setPageSize(((Number) call(page, pageSizeMethodName)).intValue());
        paging.setTotalCount(((Number) call(page, totalCountMethodName)).longValue());
        paging.setTotalPage(((Number) call(page, totalPageMethodName)).longValue());
        paging.setList((List<T>) call(page, dataListMethodName));
        return paging;
    }

    private static Object call(Object page, String methodName) {
        try {
            return page.getClass().getMethod(methodName).invoke(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + methodName + " of " + page.getClass(), e);
        }
    }
}
