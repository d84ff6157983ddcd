/*
 * Model class declaring no fields or methods; it holds no data.
 */
package com.obberex.fblib.deeplink;

public class DeepLinkArgumentsModel {
}
