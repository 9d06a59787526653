// Stand-in for the Tencent QQ pay SDK (com.tencent.mobileqq.openpay; not served by any registry): no payment ever answers.
package com.tencent.mobileqq.openpay.data.pay;

/** A QQ Wallet payment of an order the app's server made (IOpenApi.execApi). */
public class PayApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;
}
