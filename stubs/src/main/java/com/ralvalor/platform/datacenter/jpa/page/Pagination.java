// Stand-in for the maker's platform: one page of rows, as the DAOs' queryForPage returns it.
package com.ralvalor.platform.datacenter.jpa.page;

import java.util.List;

public class Pagination<T> {
    private final int pageNo;
    private final int pageSize;
    private final long totalCount;
    private final List<T> list;

    public Pagination(int pageNo, int pageSize, long totalCount, List<T> list) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.list = list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    /** Pages needed for totalCount rows, rounded up. */
    public long getTotalPage() {
        return (totalCount + pageSize - 1) / pageSize;
    }

    public List<T> getList() {
        return list;
    }
}
