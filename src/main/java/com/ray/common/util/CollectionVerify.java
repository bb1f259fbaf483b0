/*
 * Tells whether a collection is non-null and holds at least one element.
 */
package com.ray.common.util;

import java.util.Collection;

/**
 * 集合校验
 */
public class CollectionVerify {

    /**
     * @return 集合不为null且至少有一个元素
     */
    public static boolean isEffective(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
