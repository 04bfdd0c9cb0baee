/*
 * Declares no methods; the fragment only stores an instance of it.
 */
package com.transaction.fragment.inventoryDetailsFragments;

public interface FragmentListener {

}
