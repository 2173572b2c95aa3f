// Stand-in for the overseas SDK's CMPListener: answers the Google consent (UMP) flow: the choice, when ads may start, and the DMA consent values.
package com.q1.sdk.cmp.server.callback;

import com.q1.sdk.cmp.server.data.UmpDma;

public interface CMPListener extends BcCmpListenter {
    void initializeMobileAdsSdk();

    void sendDmaData(UmpDma umpDma);
}
