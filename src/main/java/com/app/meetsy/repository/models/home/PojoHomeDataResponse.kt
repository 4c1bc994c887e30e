/*
 * Names a list type for home data items; every override just delegates to ArrayList, so behaviour
 * matches a plain ArrayList.
 */
package com.app.meetsy.repository.models.home

import java.util.ArrayList

class PojoHomeDataResponse : ArrayList<PojoHomeDataResponseItem>(){
    override fun contains(element: PojoHomeDataResponseItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: PojoHomeDataResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PojoHomeDataResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PojoHomeDataResponseItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, as ArrayList does.
     */
    override fun removeAt(index: Int): PojoHomeDataResponseItem {
        return super.removeAt(index)
    }
}
