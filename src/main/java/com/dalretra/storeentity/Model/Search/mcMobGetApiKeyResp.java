/*
 * API key result with status, code, message and the key, plus expiryon as a BigDecimal starting at
 * 0.0.
 */
package com.dalretra.storeentity.Model.Search;

import java.math.BigDecimal;

public class mcMobGetApiKeyResp
{

    public String status = "";
    public String code = "";
    public String message = "";
    public String apikey = "";
    public BigDecimal expiryon = BigDecimal.valueOf(0.0);
}
