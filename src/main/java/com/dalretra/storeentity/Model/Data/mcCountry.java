package com.dalretra.storeentity.Model.Data;

/*
Country_Code holds ISO3, Country_ISO2 holds ISO2.
Country_TimeZone is used to calculate DateTime according to the given country.
Master_Cnct_PKey identifies who modified the record last;
Country_LastModDt, Country_LastModBy should uniquely identify the record, matched between local (Client) and cloud (Owner),
as the same country code should always be syncable.
*/
public class mcCountry {
        public String Country_Code  = "";
        public String Country_ISO2  = "";
        public String Country_Name  = "";
        public String Continent_Code  = "";
        public String Currency_Code  = "";
        public String Language_Code  = "";
        public String Country_ISDCode  = "";
        public String Country_IDPrefix = "";
        public String Country_DDPrefix  = "";
        public int Country_DDLen  = 0;
        /**
         * Defaults to 99, so with an ascending sort, new countries fall after those given a lower
         * value.
         */
        public int Country_Sort  = 99;
        public String Country_ZipFormat  = "" ;
        public String Master_Cnct_PKey= "";   // UUID for Identification
        public String Country_TimeZone = "";     // for getting Country_TimeZone to calculate DateTime accordly to given country.
        public String Country_LastModDt="";
        public String Country_LastModBy="";
        // For Customer
        public String Country_PrimaryTaxNm = "";
        // Taxpayer Title For Customer
        public String TaxIDNm = "";
        public String CompIDNm = "";
        public String IndIDNm = "";

    /**
     * Defaults come from the field initializers, so the constructor does nothing.
     */
    public mcCountry()
    {

    }
}
