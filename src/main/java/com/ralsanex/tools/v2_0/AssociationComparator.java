/*
 * Replaces any Association argument with its key before delegating to the wrapped Comparator.
 * Associations and bare keys therefore compare against each other, which lets a bare key look up
 * an association.
 */
package com.ralsanex.tools.v2_0;

import java.io.Serializable;

/* wrapper class so that comp works with Associations */
class AssociationComparator implements Comparator, Serializable
{
    private Comparator comp_;

    AssociationComparator(Comparator comp) {
	comp_ = comp;
    }

    public int compare(Object obj1, Object obj2) {
	if (obj1 instanceof Association) 
	    obj1 = ((Association) obj1).key_;
	if (obj2 instanceof Association) 
	    obj2 = ((Association) obj2).key_;

	return comp_.compare(obj1, obj2);
    }
}
