/*
 * Callbacks a cart row raises for one mcCartOrderItems entry: increase, decrease, delete, edit and
 * add-KP-note actions, each receiving the affected item.
 */
package com.dalretra.storedll.Interface;

import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;

public interface iCartItemListener {
    void onIncreaseItemClick(mcCartOrderItems cartOrderItems);

    void onDecreaseItemClick(mcCartOrderItems cartOrderItems);

    void onDeleteItemClick(mcCartOrderItems cartOrderItems);

    void onEditItemClick(mcCartOrderItems cartOrderItems);

    void onAddKPNoteClick(mcCartOrderItems cartOrderItems);
}
