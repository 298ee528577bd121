/*
 * Holds one page of a paged server answer, the records of this page and the overall total, read
 * through getters.
 */
package com.garvevia.base.data.bean;

import java.util.Collections;
import java.util.List;

/** One page of records: {"records":[...],"total":n}. */
public class Page<T> {
    private List<T> records;
    private long total;

    /**
     * When records was never set, returns an empty list so callers need no null check.
     */
    public List<T> getRecords() {
        return records == null ? Collections.emptyList() : records;
    }

    public long getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "Page{total=" + total + ", records=" + records + "}";
    }
}
