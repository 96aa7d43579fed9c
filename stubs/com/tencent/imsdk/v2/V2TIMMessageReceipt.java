// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a read receipt, named only by listener
// signatures (the stand-in sends no receipts).
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
