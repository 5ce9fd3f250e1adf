package vn.com.bramevik.bramevik_android.shop;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;

import static vn.com.bramevik.bramevik_android.TestAccounts.call;
import static vn.com.bramevik.bramevik_android.TestAccounts.json;
import static vn.com.bramevik.bramevik_android.TestAccounts.service;

/** The shop's own steps: its screens from the drawer, and the server calls that set up a test's addresses and orders for the signed-in account. */
final class Shop {
    private Shop() {
    }

    /** From the launcher to the home screen, then the drawer entry of the given menu index. */
    static Activity fromMenu(int index) {
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        return Ui.menu(home, index);
    }

    // Server set-up for the signed-in account.

    /** A new client who registers as a technician with one store banner, signed in on this device. */
    static User newTechnician() {
        User client = TestAccounts.newClient();
        return TestAccounts.registerTech(Map.of("fullname", "Store " + client.getUsername(), "certificate_number", "C-" + client.getUsername(),
                "address", "12 Le Loi, District 1", "about", "Nails and lashes", "gender", "2", "images", List.of("media/banner-1.png")));
    }

    /** Saves a delivery address and returns its id. */
    static String saveAddress(String fullname, String street) {
        return call(service().sellInfoDeliverySave(json("fullname", fullname, "phone", "0901234567", "address_short", street,
                "district_name", "District 1", "state_name", "HCMC", "zip_code", "70000"))).getData().getId();
    }

    /** Books one piece of a product at its catalogue price and shipping fee. */
    static void book(String addressId, String productId, double price, double ship) {
        call(service().orderBooking(json(Map.of("id_delivery", addressId, "email", "", "total_price_product", "" + price, "total_fee_ship", "" + ship,
                "total_price_payment", "" + (price + ship), "buy_now", "1", "list_product", List.of(Map.of("_id", productId, "number", "1"))))));
    }
}
