/*
 * Holds one flat record of company, tax id, bank and consignee details, plus province, city and
 * district. Every field is a string with a getter and no setter. Each getter returns "" in place
 * of null, so callers never see null but cannot tell an absent value from an empty one.
 */
package com.taltarex.sanheconsumer.bean;

public class BillAccretionBean {

    private String id;
    /**
     * The status is read as a string, so any status check compares text; a missing status reads as
     * "".
     */
    private String audit_status;
    private String company_name;
    private String tax_id;
    private String company_address;
    private String company_telephone;
    private String bank_of_deposit;
    private String bank_account;
    private String consignee_name;
    private String consignee_mobile_phone;
    private String consignee_address;
    /**
     * Province, city and district are three separate strings, and joining them into one address is
     * left to callers.
     */
    private String province;
    private String city;
    private String district;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAudit_status() {
        return audit_status == null ? "" : audit_status;
    }

    public String getCompany_name() {
        return company_name == null ? "" : company_name;
    }

    public String getTax_id() {
        return tax_id == null ? "" : tax_id;
    }

    public String getCompany_address() {
        return company_address == null ? "" : company_address;
    }

    public String getCompany_telephone() {
        return company_telephone == null ? "" : company_telephone;
    }

    public String getBank_of_deposit() {
        return bank_of_deposit == null ? "" : bank_of_deposit;
    }

    public String getBank_account() {
        return bank_account == null ? "" : bank_account;
    }

    public String getConsignee_name() {
        return consignee_name == null ? "" : consignee_name;
    }

    public String getConsignee_mobile_phone() {
        return consignee_mobile_phone == null ? "" : consignee_mobile_phone;
    }

    public String getConsignee_address() {
        return consignee_address == null ? "" : consignee_address;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }
}
