/*
 * Holds criteria for reward lookups: store, card and terminal keys, a card number, sync position,
 * paging, a numeric date range, transaction keys, reward, program and slab keys, and a reward
 * status filter. Its leading store, sync and paging fields have the same defaults as the card
 * search classes, but it has no mobile, OTP or name filters.
 */
package com.dalretra.storeentity.Model.Search;

public class mcRewardSrc
{
    public String StoreCorp_PKey          = "";
    public String Store_PKey              = "";
    public String Cnct_PKey               = "";
    public String StoreCardType_PKey      = "";
    public String StoreCard_PKey          = "";
    public String TID_PKey                = "";
    public String Employee_PKey           = "";
    public String YClose_PKey             = "";
    public String CashTray_PKey           = "";
    public String ReadMethod              = "";

    public String SyncTime                = "0";
    public String SyncMode                = "All";
    
    public String CardNo                  = "";
    
    /**
     * RowCount defaults to 500, while the other paging counters start at 0 and PgMode at "A".
     */
    public long RowCount                  = 500;
    public long CurRow                    = 0;
    public long MaxRow                    = 0;
    public String PgMode                  = "A";
    public long CurrentPage               = 0;

    public String SearchBy                = "All";
    
    public long StartNumDate              = 0;
    public long EndNumDate                = 0;
    
    public String CardTxn_PKey            = "";
    public String CardTxn_Chain_PKey      = "";
    
    public String Reward_PKey            = "";
    public String Program_PKey           = "";
    public String ProgramSlab_PKey       = "";

    public String RewardStatus           = "";
    
    public mcRewardSrc()
    {
    }
}
