package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.database.entities.ProductEntity;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * An RxJava Function that maps a value using the object captured at construction. The first three
 * ids call static helpers on CanvasPresenter, AddressRepository or PhotoFrameRepository. The
 * remaining ids call instance methods directly on a ProductRepository or a product adapter.
 */
public final class CanvasPresenterFunction38 implements Function {
    /**
     * Ids 0 to 3 are explicit. Any other value uses the product adapter branch.
     */
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenterFunction38(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$7pwMcqjar0sqBQqNk6DbQCqc0PQ((CanvasPresenter) this.f$0, (Boolean) obj);
            case 1:
                return AddressRepository.$r8$lambda$wReJjhawnKCg0bdypqi8tyD_qMc((AddressRepository) this.f$0, (Data) obj);
            case 2:
                return PhotoFrameRepository.$r8$lambda$cc1Na8T_DRXg3Z_ts1jVjI53oy4((PhotoFrameRepository) this.f$0, (List) obj);
            case 3:
                // The emitted String is used as the product handle. The repository call's return
                // value becomes the mapped result unchanged.
                return ((ProductRepository) this.f$0).getProductByHandleOnce((String) obj);
            default:
                // Converts a ProductEntity emission to a product through the adapter held in f$0.
                return ((ObjectTypeAdapters.ProductAdapter) this.f$0).entityToProduct((ProductEntity) obj);
        }
    }
}
