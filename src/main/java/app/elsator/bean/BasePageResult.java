package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: the items, the page number and the number of pages.
 */
public class BasePageResult<T> implements Serializable {
    private List<T> list;
    private int pageNum;
    private int pages;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
