/*
 * Result codes that getData passes to updateData in the list activity and fragment, telling it
 * whether to replace, keep or append items, or to end paging.
 */
package com.rentarex.sat.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseListDataType {

   public static final int TYPE_REFRESH_SUCCESS = 1;

   public static final int TYPE_REFRESH_FAIL = 2;

   public static final int TYPE_LOAD_MORE_SUCCESS = 3;

   public static final int TYPE_LOAD_MORE_FAIL = 4;

   public static final int TYPE_LOAD_MORE_NO_DATA = 5;

   /**
    * This source-retained IntDef lets lint flag an int outside these five values wherever the
    * annotation is applied.
    */
   @IntDef(value = {TYPE_REFRESH_SUCCESS,TYPE_REFRESH_FAIL,TYPE_LOAD_MORE_SUCCESS,TYPE_LOAD_MORE_FAIL,TYPE_LOAD_MORE_NO_DATA})
   @Retention(RetentionPolicy.SOURCE)
   public @interface InitDataTypeChecker{}
}
