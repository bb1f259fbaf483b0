/*
 * Lists the business-circle categories, each pairing a Chinese display label with a drawable icon
 * resource.
 */
package com.telmetro.customer.bean;

import com.telmetro.customer.R;

public enum ItemBussinessCircleClasses {
    DressShoesPakg("服饰鞋包", R.drawable.icon_dress_shoes_pakg), HomeDecorate("家装家纺", R.drawable.icon_home_decorate),
    Digital("数码家电", R.drawable.icon_home_digital), Car("汽车", R.drawable.icon_car),
    Wedding("婚庆影楼", R.drawable.icon_wedding), Babys("孕婴童", R.drawable.icon_babys),
    ImportGoods("进口商品", R.drawable.icon_import_goods), Hobby("爱好", R.drawable.icon_hobby),
    Jewelry("珠宝配饰", R.drawable.icon_jewelry), Edu("教育", R.drawable.icon_edu);
    String popName;
    /**
     * Stored boxed and unboxed by getResIconId. Every constant passes a resource id, so the
     * unboxing never meets null.
     */
    Integer iconRes;

    ItemBussinessCircleClasses(String popName, Integer iconRes) {
        this.popName = popName;
        this.iconRes = iconRes;
    }

    public String getPopName() {
        return popName;
    }

    public int getResIconId() {
        return iconRes;
    }
}
