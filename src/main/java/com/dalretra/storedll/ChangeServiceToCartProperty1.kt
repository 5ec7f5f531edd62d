/*
 * Wraps one cStoreCart as a bound, mutable reference to its m_oOrder property. get and set cast
 * the stored receiver back to cStoreCart and read or write m_oOrder directly, so each get reflects
 * the cart's current order. getOwner, name and getSignature supply the reflection metadata that
 * identifies the property.
 */
package com.dalretra.storedll

import com.dalretra.storeentity.Model.Cart.mcCartOrders
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to the cart's m_oOrder property
internal class ChangeServiceToCartProperty1(cart: cStoreCart) :
    MutablePropertyReference0(cart)
{
    override fun get(): Any? {
        return (receiver as cStoreCart).m_oOrder
    }

    /**
     * Null throws NullPointerException; any other non-mcCartOrders value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as cStoreCart).m_oOrder = value as mcCartOrders
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(cStoreCart::class.java)
    }

    override val name: String get() {
        return "m_oOrder"
    }

    /**
     * JVM descriptor of the getter: no parameters, returning mcCartOrders.
     */
    override fun getSignature(): String {
        return "getM_oOrder()Lcom/dalretra/storeentity/Model/Cart/mcCartOrders;"
    }
}
