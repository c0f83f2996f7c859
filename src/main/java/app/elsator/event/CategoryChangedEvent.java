package app.elsator.event;

/**
 * EventBus event: the channel goods screen changed its filter (date, rank type, category path,
 * goods type, brand). The category and goods ranking fragments reload on it.
 */
public class CategoryChangedEvent {
    private final String dateType;
    private final String rankType;
    private final String extraParam;
    private final String goodsType;
    private final String extraFilter;
    private final String brandId;

    public CategoryChangedEvent(String dateType, String rankType, String extraParam, String goodsType, String extraFilter, String brandId) {
        this.dateType = dateType;
        this.rankType = rankType;
        this.extraParam = extraParam;
        this.goodsType = goodsType;
        this.extraFilter = extraFilter;
        this.brandId = brandId;
    }

    public String getDateType() {
        return dateType;
    }

    public String getRankType() {
        return rankType;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getExtraFilter() {
        return extraFilter;
    }

    public String getBrandId() {
        return brandId;
    }
}
