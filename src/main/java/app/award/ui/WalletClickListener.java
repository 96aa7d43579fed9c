/*
 * On the wallet screen, opens the bill detail activity through the wallet activity's own
 * navigateTo helper.
 */
package app.award.ui;

import android.view.View;

import com.spring.happy.common.BillDetailActivity;
import com.spring.happy.common.WalletActivity;

/**
 * 钱包 click listener
 */
public final class WalletClickListener implements View.OnClickListener {
    public final WalletActivity wallet;

    @Override
    public final void onClick(View it) {
        // The wallet activity held from construction does the navigation.
        this.wallet.navigateTo(BillDetailActivity.class);
    }

    public WalletClickListener(WalletActivity wallet) {
        super();
        this.wallet = wallet;
    }
}
