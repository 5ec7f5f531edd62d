/*
 * Bundles a mcMobRequest, a mcCnctSrc search and a single mcCnctReservation result with a
 * mcResponse; all four start non-null.
 */
package com.dalretra.storeentity.Model.Search;

public class mcMobGetCnctLastReservation {
    public mcMobRequest request = new mcMobRequest();
    public mcCnctSrc search = new mcCnctSrc();
    public mcCnctReservation data = new mcCnctReservation();
    public mcResponse response = new mcResponse();
}
