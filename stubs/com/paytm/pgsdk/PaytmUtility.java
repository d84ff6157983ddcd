// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served by any registry): its utility class.
package com.paytm.pgsdk;

public class PaytmUtility {
}
