/*
 * One reusable RxJava Function whose behaviour is fixed by the integer given to its constructor.
 * apply switches on that integer, casts its untyped input to the type that branch expects, and
 * then either hands it to a static helper of another class or converts it inline. Inline
 * conversions include wrapping in Optional, taking a list size and unwrapping an OptionalResult.
 * The same input type is not shared across branches, so an instance must only be applied to values
 * matching its id.
 */
package com.jalmevel.android.prefs;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.modules.database.entities.ProductEntity;
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.modules.network.http.UserHttp;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.BlocksHttp;
import com.jalmevel.android.network.managers.PromotionHttp;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.address_book.AddressUi;

import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

/**
 * Implements the raw Function interface, so input and output are plain Object and type checks
 * happen only through the casts in apply.
 */
public final class PaymentPrefsMapper implements Function {
    /**
     * Chosen once in the constructor and never changed, so an instance always takes the same
     * branch.
     */
    public final int classId;

    public PaymentPrefsMapper(int i) {
        this.classId = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Any id without its own case, including 10, 0 and negative values, reaches the default
        // branch. An input of the wrong type for the chosen branch fails with ClassCastException.
        switch (this.classId) {
            // Ids 1 to 8 take a Throwable and pass it to a helper of the network class named in
            // that case.
            case 1:
                return UserHttp.$r8$lambda$ma0Yo4vTtZ374x_eRCwEaw4pZmw((Throwable) obj);
            case 2:
                return UserHttp.$r8$lambda$5vZRcYYnaFk9ZeFACATRPJJB9UA((Throwable) obj);
            case 3:
                return UserHttp.$r8$lambda$Md6btkFLpIR6NSlXl9QCkIE33dI((Throwable) obj);
            case 4:
                return UserHttp.$r8$lambda$sbi0d1sWJs9_jWgIqhArkz3WQjA((Throwable) obj);
            case 5:
                return UserHttp.$r8$lambda$W_rqyjNDHaj7Ht3GfjLDGSMeMeY((Throwable) obj);
            case 6:
                return UserHttp.$r8$lambda$IFdiMfZYhT47KmPN1S3vRSppvfg((Throwable) obj);
            case 7:
                return DownloadManager.$r8$lambda$EdFFIs2upIf7yqfUMBGJ956l0kk((Throwable) obj);
            case 8:
                return BlocksHttp.$r8$lambda$KNrXYqy0TmjzSl_irRWD5Re9oUg((Throwable) obj);
            case 9:
                // The only branch that takes a retrofit Response rather than a Throwable or data
                // object.
                return PromotionHttp.$r8$lambda$NGgnUWT9p9UrIbCWyETwqHybZBc((Response) obj);
            case 11:
                return ImageRepositoryRefactored.$r8$lambda$bEvmf7n8OlyzbkGM8lma6x98MX0((Throwable) obj);
            case 12:
                return OrderRepositoryRefactored.$r8$lambda$VtFDMWJtkuCqVI75_Bc7w5NB2hk(obj);
            case 13:
                return AddressRepository.$r8$lambda$LARslOySU24XbG5OuJKziN_0cbo((Integer) obj);
            case 14:
                // Wraps the address in a storio Optional without any further conversion.
                return Optional.of((AddressUi) obj);
            case 15:
                return ImageRepository.$r8$lambda$ke0okKKFjXybUQ_qWDN3czy4_R4((List) obj);
            case 16:
                // Returns the list size, autoboxed to Integer.
                return ((List) obj).size();
            case 17:
                return OrderRepository.$r8$lambda$P4ldfWk1vASVx3wqA2Cf36_ID8Y((OptionalResult) obj);
            case 18:
                return OrderRepository.$r8$lambda$HzVMDetzHivGa_MAjrFSVk2YKHw((Data) obj);
            case 19:
                return OrderRepository.$r8$lambda$02G5gUxgmXNJyZgxGzS0zC9_kA8((Data) obj);
            case 20:
                return ProductRepository.$r8$lambda$VWpI_RFzKMJOGiGG9Rpt5GIviYQ((OptionalResult) obj);
            case 21:
                return ProductRepository.$r8$lambda$8v5_Zj7vFaBLjmJZR513Zrq_KBk((Product) obj);
            case 22:
                // Unwraps the OptionalResult and casts its content to ProductEntity. The value is
                // assumed to be present.
                return (ProductEntity) ((OptionalResult) obj).get();
            case 23:
                return Optional.of((Product) obj);
            case 24:
                return (ShipmentMethodEntity) ((OptionalResult) obj).get();
            case 25:
                return ((Product) obj).getProductOptions();
            case 26:
                return ProductRepository.$r8$lambda$eJSi4XL_nU0HvPQyNUEV8vkEKYc((List) obj);
            case 27:
                return Optional.of((List) obj);
            case 28:
                return PaymentRepository.$r8$lambda$Zz34Bw9p_ysEPrO8id_MYrMnNtA((Data) obj);
            // Also covers every id not listed above, so an unexpected id is handed to this payment
            // helper as Data.
            default:
                return PaymentRepository.$r8$lambda$jDyO5Io8S9tu4G3j1hAJa51VN9Y((Data) obj);
        }
    }
}
