/*
 * Holds nineteen untyped values and one nested customer record of type Been. Every value field is
 * declared Object, so nothing here fixes whether a value arrives as a number, a string or
 * something else, and callers must check its runtime type before converting it. Fields ending in
 * 2, such as allytotal2, are stored apart from their unsuffixed names, and no code links or
 * compares the two. Getters return the stored reference and setters overwrite it without checks.
 */
package com.obradex.alliance.model;

public class ResultMachineInfo {

    private Object activatemachineally;
    private Object paysumally;
    private Object leagueno;
    private Object paysum;
    private Object allytotal2;
    private Object activatemachineall;
    private Object machineno2;
    private Object allytotal;
    private Object paysumally2;
    private Object leagueno2;
    private Object activatemachine;
    private Object newally;
    private Object machineno;
    private Object activatemachine2;
    private Object activatemc;
    /**
     * Null until setCustomer runs, so callers must handle a missing customer. The getter hands
     * back this same Been, so changes made through its setters show up in this object.
     */
    private Been customer;

    /**
     * These four amounts are untyped like the fields above, so a null, a number or a string can
     * all be stored in them.
     */
    private Object realtyPayAmount;
    private Object loanPayAmount;
    private Object monthOfMachinepayAmount;
    private Object teamNuclearCardAmount;


    public Been getCustomer() {
        return customer;
    }

    public void setCustomer(Been customer) {
        this.customer = customer;
    }

    public Object getRealtyPayAmount() {
        return realtyPayAmount;
    }

    public void setRealtyPayAmount(Object realtyPayAmount) {
        this.realtyPayAmount = realtyPayAmount;
    }

    public Object getLoanPayAmount() {
        return loanPayAmount;
    }

    public void setLoanPayAmount(Object loanPayAmount) {
        this.loanPayAmount = loanPayAmount;
    }

    public Object getMonthOfMachinepayAmount() {
        return monthOfMachinepayAmount;
    }

    public void setMonthOfMachinepayAmount(Object monthOfMachinepayAmount) {
        this.monthOfMachinepayAmount = monthOfMachinepayAmount;
    }

    public Object getTeamNuclearCardAmount() {
        return teamNuclearCardAmount;
    }

    public void setTeamNuclearCardAmount(Object teamNuclearCardAmount) {
        this.teamNuclearCardAmount = teamNuclearCardAmount;
    }


    /**
     * Static nested class, so a Been can be built and filled without any ResultMachineInfo
     * instance and then attached through setCustomer.
     */
    public static class Been{

        /**
         * The field and its accessors all use the spelling customeId, so the bean property is
         * customeId as well.
         */
        private String customeId;
        private String customerName;
        /**
         * ReadName is capitalized, but its accessors are getReadName and setReadName, so
         * bean-style access sees readName while the field itself is ReadName.
         */
        private String ReadName;
        private String grade;
        private String phone;
        /**
         * All six customer values are plain strings, including grade and idCardStatus, so any
         * comparison on them is a comparison of text.
         */
        private String idCardStatus;

        public String getIdCardStatus() {
            return idCardStatus;
        }

        public void setIdCardStatus(String idCardStatus) {
            this.idCardStatus = idCardStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getCustomeId() {
            return customeId;
        }

        public void setCustomeId(String customeId) {
            this.customeId = customeId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getReadName() {
            return ReadName;
        }

        public void setReadName(String ReadName) {
            this.ReadName = ReadName;
        }
    }
    /**
     * Plain accessors for the fifteen untyped fields declared first. None of them converts or
     * supplies a default, so an unset field reads as null.
     */
    public Object getActivatemachineally() {
        return activatemachineally;
    }

    public void setActivatemachineally(Object activatemachineally) {
        this.activatemachineally = activatemachineally;
    }

    public Object getPaysumally() {
        return paysumally;
    }

    public void setPaysumally(Object paysumally) {
        this.paysumally = paysumally;
    }

    public Object getLeagueno() {
        return leagueno;
    }

    public void setLeagueno(Object leagueno) {
        this.leagueno = leagueno;
    }

    public Object getPaysum() {
        return paysum;
    }

    public void setPaysum(Object paysum) {
        this.paysum = paysum;
    }

    public Object getAllytotal2() {
        return allytotal2;
    }

    public void setAllytotal2(Object allytotal2) {
        this.allytotal2 = allytotal2;
    }

    public Object getActivatemachineall() {
        return activatemachineall;
    }

    public void setActivatemachineall(Object activatemachineall) {
        this.activatemachineall = activatemachineall;
    }

    public Object getMachineno2() {
        return machineno2;
    }

    public void setMachineno2(Object machineno2) {
        this.machineno2 = machineno2;
    }

    public Object getAllytotal() {
        return allytotal;
    }

    public void setAllytotal(Object allytotal) {
        this.allytotal = allytotal;
    }

    public Object getPaysumally2() {
        return paysumally2;
    }

    public void setPaysumally2(Object paysumally2) {
        this.paysumally2 = paysumally2;
    }

    public Object getLeagueno2() {
        return leagueno2;
    }

    public void setLeagueno2(Object leagueno2) {
        this.leagueno2 = leagueno2;
    }

    public Object getActivatemachine() {
        return activatemachine;
    }

    public void setActivatemachine(Object activatemachine) {
        this.activatemachine = activatemachine;
    }

    public Object getNewally() {
        return newally;
    }

    public void setNewally(Object newally) {
        this.newally = newally;
    }

    public Object getMachineno() {
        return machineno;
    }

    public void setMachineno(Object machineno) {
        this.machineno = machineno;
    }

    public Object getActivatemachine2() {
        return activatemachine2;
    }

    public void setActivatemachine2(Object activatemachine2) {
        this.activatemachine2 = activatemachine2;
    }

    public Object getActivatemc() {
        return activatemc;
    }

    public void setActivatemc(Object activatemc) {
        this.activatemc = activatemc;
    }
}
