/*
 * Exercises ProductPView, OrderPView and HomePresent on a demo account against the test backend.
 * Each test starts logged out and logs in through the "simulation" source. It marks that user
 * simulated, saves it, and takes the first product of the first group in the product list as the
 * product to trade. One test places an order, finds it last among the open trades, settles the
 * backend and finds it first in the history. The others check that refusals pass the server's
 * message to onDataResultFailure.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_product.ProductArrayBean;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.req.ReqOrderCreate;
import com.obberex.app.bric.req.ReqProduct;
import com.obberex.app.bric.req.ReqUnCompleteOrder;
import com.obberex.app.plib.net.home.HomePresent;
import com.gn.app.netlib.os_presenter.OrderPView;
import com.gn.app.netlib.os_presenter.ProductPView;
import com.gn.app.netlib.os_presenter.UserPView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** ProductPView on OSProductApi and OrderPView on OSOrderApi, on a demo account as the trade screen joins them. */
@RunWith(RobolectricTestRunner.class)
public class TradingPViewTest {
    private AppDriver driver;
    private ProductBean product;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Clears any user an earlier test left, so the demo log in starts from no session.
        Reply.noEarlierUser();
        // the demo log in of TradeBaseFragment.simulateLogin
        ReqLogin req = new ReqLogin();
        req.setSource("simulation");
        req.setCountry("INDIA");
        Reply login = new Reply();
        new UserPView<>().loadUserInfo(req, login);
        UserInfoBean demo = login.await(driver, "success");
        // The bean is marked simulated before it is saved as the current user that the later calls
        // run as.
        demo.setSimulate(true);
        UserManager.getInstance().saveUserEntity(demo);

        Reply products = new Reply();
        new ProductPView().getProductList(new BaseReqBean(), products);
        List<ProductArrayBean> groups = products.await(driver, "success");
        // Relies on the backend listing at least one group holding at least one product; an empty
        // list fails here with an index error.
        product = groups.get(0).getProductList().get(0);
    }

    /**
     * Builds a buy order (buySell 1) for the setup's product. The refusal test shows that the
     * payout rate passed has to match the product's current one.
     */
    private ReqOrderCreate order(String amount, String profit) {
        ReqOrderCreate req = new ReqOrderCreate();
        req.setAmount(amount);
        req.setBuySell(1);
        req.setProductId(product.getProductId());
        req.setProfit(profit);
        return req;
    }

    @Test
    public void demoTradeIsOpenThenSettledInTheHistory() {
        // the start and trade screens ask for the default product with no product id
        Reply detail = new Reply();
        new ProductPView().getProductDetail(new BaseReqBean(), detail);
        assertEquals(product.getProductId(), detail.<ProductBean>await(driver, "success").getProductId());

        Reply placed = new Reply();
        new OrderPView().downOrderWithLimit(order("100", product.getProfit()), placed);
        TradesBean trade = placed.await(driver, "success");
        assertEquals(product.getSymbol(), trade.getSymbol());

        ReqUnCompleteOrder open = new ReqUnCompleteOrder();
        open.setSource("simulation");
        Reply positions = new Reply();
        new ProductPView().getProductsByCategory(open, positions);
        List<TradesBean> openTrades = positions.await(driver, "success");
        // The new trade is expected to be the last of the open trades.
        assertEquals(trade.getId(), openTrades.get(openTrades.size() - 1).getId());

        // Settling on the backend closes the open trade, so the history's first entry is this
        // trade, with a non-zero result.
        BackendServer.state().settleNow();
        Reply history = new Reply();
        new HomePresent<BaseReqBean>().queryOrderDetail(new BaseReqBean(), 10, history);
        List<TradesBean> settled = history.await(driver, "success");
        assertEquals(trade.getId(), settled.get(0).getId());
        assertNotEquals(0, settled.get(0).getResult());
    }

    @Test
    public void refusedTradesCarryTheServersMessage() {
        Reply tooMuch = new Reply();
        // An amount of 19999 is refused, and the failure value is the server's message itself
        // rather than a bean.
        new OrderPView().downOrderWithLimit(order("19999", product.getProfit()), tooMuch);
        assertEquals("Insufficient balance", tooMuch.await(driver, "failure"));

        Reply changed = new Reply();
        // A payout rate other than the product's current one is refused. The failure value joins a
        // key with the server's message, which names the current rate.
        new OrderPView().downOrderWithLimit(order("100", "0.5"), changed);
        assertEquals("down_order_change" + "The payout rate is now " + product.getProfit(), changed.await(driver, "failure"));
    }

    @Test
    public void productDetailOfAnUnknownProductCarriesTheServersMessage() {
        ReqProduct req = new ReqProduct();
        req.setProductId("no-such-product");
        Reply detail = new Reply();
        new ProductPView().getProductDetail(req, detail);
        assertEquals("This product is not available", detail.await(driver, "failure"));
    }
}
