/*
 * Saves product categories and their products from an API response, and reads categories back by
 * id or in full. insertFromApi writes each category and then, through ProductManager, each of its
 * products linked to it. Every DAO is fetched from the application's shared DAO session.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.Product;
import com.ralnovel.activities.daogen.ProductCategory;
import com.ralnovel.activities.daogen.ProductCategoryDao;
import com.ralnovel.activities.models.Products.ProductCategoryModel;
import com.ralnovel.activities.models.Products.ProductModel;

import java.util.List;

public class ProductCategoryManager{

	public static long count(Context context){
		return getProductCategoryDao(context).count();
	}
	/**
	 * Returns null when no category has that id.
	 */
	public static ProductCategory load(Context context,long product_category_id){
		return getProductCategoryDao(context).load(product_category_id);
	}
	
	public static List<ProductCategory> loadAll(Context context){
		return getProductCategoryDao(context).loadAll();
	}

	
	public static void insertFromApi(Context context,List<ProductCategoryModel> productCategoryModels){
		for (ProductCategoryModel productCategoryModel : productCategoryModels) {
			ProductCategory category=new ProductCategory();
			category.setDescription(productCategoryModel.getDescription());
			category.setName(productCategoryModel.getName());
			// The category is saved before its products so that they link to a stored row. Each
			// model must have a non-null products list.
			insertOrReplace(context, category);
			for (ProductModel productModel : productCategoryModel.getProducts()) {
				Product product=new Product();
				product.setDescription(productModel.getDescription());
				product.setProductCode(productModel.getProductCode());
				product.setName(productModel.getName());
				// Links the product to the category object saved just above rather than to a
				// separately loaded copy.
				product.setProductCategory(category);
				product.setIsEnabled(productModel.getIsEnabled());
				ProductManager.insertOrReplace(context, product);
			}
			
		}
	}
	
	public static void insertOrReplace(Context context,ProductCategory productCategory){
		getProductCategoryDao(context).insertOrReplace(productCategory);
	}
	
	private static ProductCategoryDao getProductCategoryDao(Context context){
		HdfcApplication hdfcApplication=(HdfcApplication)context.getApplicationContext();
		DaoSession daoSession=hdfcApplication.getDaoSession();
		return daoSession.getProductCategoryDao();
	}	

}
