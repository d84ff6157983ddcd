package com.obberex.app.plib.pdata.af;

import com.obberex.app.pdatalib.af.IAFCallback;

/**
 * IAFCallback implementation; declares no members here.
 */
class AFPresent$1 implements IAFCallback {
}
