/*
 * Wraps a single mcResponse in a public field, null until assigned.
 */
package com.dalretra.storeentity.Model;

import com.dalretra.storeentity.Model.Search.mcResponse;

public class mcTest {
    public mcResponse response;
}
