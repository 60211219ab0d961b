package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.class)
public abstract class FragmentBuilder_HelpCentreContactUsSuccessFragment {
  private FragmentBuilder_HelpCentreContactUsSuccessFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactUsSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsSuccessFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactUsSuccessFragmentSubcomponent extends AndroidInjector<ContactUsSuccessFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactUsSuccessFragment> {}
  }
}
