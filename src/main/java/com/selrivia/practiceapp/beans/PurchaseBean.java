/*
 * Holds one package's purchase state in plain fields with unchecked setters; both flags start
 * false, so a new row reads as neither purchased nor reported.
 */
package com.selrivia.practiceapp.beans;

/**
 * PurchaseTable row: a package and whether its purchase was reported.
 */
public class PurchaseBean extends BaseBean {
    private String prodID;
    /**
     * Set on its own: no setter here changes sendServer when prodPurchase changes, or the reverse.
     */
    private boolean sendServer;
    private boolean prodPurchase;

    public String getProdID() {
        return prodID;
    }
    public void setProdID(String prodID) {
        this.prodID = prodID;
    }
    public boolean isSendServer() {
        return sendServer;
    }
    public void setSendServer(boolean sendServer) {
        this.sendServer = sendServer;
    }
    public boolean isProdPurchase() {
        return prodPurchase;
    }
    public void setProdPurchase(boolean prodPurchase) {
        this.prodPurchase = prodPurchase;
    }
}
