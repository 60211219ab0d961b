package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.class)
public abstract class FragmentBuilder_HelpContactUsBottomSheet {
  private FragmentBuilder_HelpContactUsBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ContactUsBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsBottomSheetSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactUsBottomSheetSubcomponent extends AndroidInjector<ContactUsBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactUsBottomSheet> {}
  }
}
