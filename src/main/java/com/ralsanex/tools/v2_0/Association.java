/*
 * Pairs a key with a value; AssociationComparator orders them by key_ alone.
 */
package com.ralsanex.tools.v2_0;

import java.io.Serializable;

class Association implements Serializable 
{
    Object key_;
    Object val_;

    Association(Object k, Object v) {
	key_ = k;
	val_ = v;
    }
}
