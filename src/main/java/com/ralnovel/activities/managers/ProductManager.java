/*
 * Thin static wrappers over the greenDAO Product table; each one fetches the DAO from the
 * application's DaoSession on every call.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.Product;
import com.ralnovel.activities.daogen.ProductDao;

import java.util.List;

public class ProductManager {

    /**
     * Returns every product whose ProductCategoryId equals id, or an empty list when none match.
     */
    public static List<Product> conditionOf1(Context context,long id){
        return getProductDao(context).queryBuilder().where(ProductDao.Properties.ProductCategoryId.eq(id)).build().list();
    }
    /**
     * Count 0 if no data available, positive integer for number of rows available
     */
    public static long count(Context context) {
        return getProductDao(context).count();
    }

    private static ProductDao getProductDao(Context context) {
        return (((HdfcApplication) context.getApplicationContext()).getDaoSession().getProductDao());
    }

    public static void insertOrReplace(Context context, Product product) {
        getProductDao(context).insertOrReplace(product);
    }

    public static Product load(Context context, long id) {
        return getProductDao(context).load(id);
    }

    public static List<Product> loadAll(Context context) {
        return getProductDao(context).loadAll();
    }
    public static String loadProductName(Context context, String productCode) {

        // Uses a LIKE match, so % and _ in productCode act as wildcards; the name of the first
        // matching row is returned, and an empty result makes get(0) throw
        // IndexOutOfBoundsException.
        return getProductDao(context).queryBuilder().where(ProductDao.Properties.ProductCode.like(productCode)).build().list().get(0).getName();
    }
}
