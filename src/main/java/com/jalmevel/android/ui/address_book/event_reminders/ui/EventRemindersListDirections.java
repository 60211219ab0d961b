/*
 * Builds navigation actions that lead from the event reminders list to the anniversary, birthday
 * or custom reminder creation screens. A caller gets an action from one of the static factories
 * and may adjust its two values through chained setters. It then hands the action to the
 * navigation controller, which reads getActionId and getArguments. Each action class keeps its
 * values in a private map and turns them into a Bundle only when getArguments is called, so a
 * value set after creation is still carried. The three action classes differ only in their type
 * name and the action id they return.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.event_reminders.Events;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; nothing else reaches the action constructors, which are private.
 */
public class EventRemindersListDirections {
  private EventRemindersListDirections() {
  }

  /**
   * Both arguments may be null, and a null is still stored, so the resulting bundle carries the
   * key with a null value rather than leaving it out.
   */
  @NonNull
  public static ActionEventRemindersListToEventRemindersCreateAnniversary actionEventRemindersListToEventRemindersCreateAnniversary(
      @Nullable Events.Event existingEvent, @Nullable Events.AddressUi currentAddress) {
    return new ActionEventRemindersListToEventRemindersCreateAnniversary(existingEvent, currentAddress);
  }

  @NonNull
  public static ActionEventRemindersListToEventRemindersCreateBirthday actionEventRemindersListToEventRemindersCreateBirthday(
      @Nullable Events.Event existingEvent, @Nullable Events.AddressUi currentAddress) {
    return new ActionEventRemindersListToEventRemindersCreateBirthday(existingEvent, currentAddress);
  }

  @NonNull
  public static ActionEventRemindersListToEventRemindersCreateCustom actionEventRemindersListToEventRemindersCreateCustom(
      @Nullable Events.Event existingEvent, @Nullable Events.AddressUi currentAddress) {
    return new ActionEventRemindersListToEventRemindersCreateCustom(existingEvent, currentAddress);
  }

  /**
   * Action to the anniversary creation screen. Equal instances get equal hash codes because equals
   * and hashCode read the same two map entries and the action id.
   */
  public static class ActionEventRemindersListToEventRemindersCreateAnniversary implements NavDirections {
    /**
     * Raw map from argument name to value. Both names are put at construction and are only ever
     * overwritten, never removed, so each key stays present even when its value is null. Because
     * the map is raw, the getters cast on read, which is why they carry the unchecked suppression.
     */
    private final HashMap arguments = new HashMap();

    private ActionEventRemindersListToEventRemindersCreateAnniversary(@Nullable Events.Event existingEvent,
        @Nullable Events.AddressUi currentAddress) {
      this.arguments.put("existingEvent", existingEvent);
      this.arguments.put("currentAddress", currentAddress);
    }

    /**
     * Replaces the stored value and returns this same instance, so calls can be chained onto the
     * factory result without creating a new action.
     */
    @NonNull
    public ActionEventRemindersListToEventRemindersCreateAnniversary setExistingEvent(
        @Nullable Events.Event existingEvent) {
      this.arguments.put("existingEvent", existingEvent);
      return this;
    }

    @NonNull
    public ActionEventRemindersListToEventRemindersCreateAnniversary setCurrentAddress(
        @Nullable Events.AddressUi currentAddress) {
      this.arguments.put("currentAddress", currentAddress);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made after an earlier read show up
      // the next time the arguments are read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("existingEvent")) {
        Events.Event existingEvent = (Events.Event) arguments.get("existingEvent");
        // Chooses the Bundle method by the declared type, not the runtime value. A null takes the
        // Parcelable path whatever the type, because Class.cast accepts null, and the key is still
        // written.
        if (Parcelable.class.isAssignableFrom(Events.Event.class) || existingEvent == null) {
          __result.putParcelable("existingEvent", Parcelable.class.cast(existingEvent));
        } else if (Serializable.class.isAssignableFrom(Events.Event.class)) {
          __result.putSerializable("existingEvent", Serializable.class.cast(existingEvent));
        } else {
          // Reached only when the value is non-null and the declared type implements neither
          // Parcelable nor Serializable.
          throw new UnsupportedOperationException(Events.Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same choice as for the event, applied to the address value under its own key.
      if (arguments.containsKey("currentAddress")) {
        Events.AddressUi currentAddress = (Events.AddressUi) arguments.get("currentAddress");
        if (Parcelable.class.isAssignableFrom(Events.AddressUi.class) || currentAddress == null) {
          __result.putParcelable("currentAddress", Parcelable.class.cast(currentAddress));
        } else if (Serializable.class.isAssignableFrom(Events.AddressUi.class)) {
          __result.putSerializable("currentAddress", Serializable.class.cast(currentAddress));
        } else {
          throw new UnsupportedOperationException(Events.AddressUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action that the navigation controller follows for this direction.
      return R.id.action_eventRemindersList_to_eventRemindersCreateAnniversary;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Events.Event getExistingEvent() {
      // Returns null when the stored value is null; the cast is unchecked because the map is raw.
      return (Events.Event) arguments.get("existingEvent");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Events.AddressUi getCurrentAddress() {
      return (Events.AddressUi) arguments.get("currentAddress");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // The exact-class test means an anniversary action never equals a birthday or custom action,
      // even when they hold the same values.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionEventRemindersListToEventRemindersCreateAnniversary that = (ActionEventRemindersListToEventRemindersCreateAnniversary) object;
      // Key presence is compared before values, so an absent entry and a null entry count as
      // different. The value check is null-safe: two null events count as equal.
      if (arguments.containsKey("existingEvent") != that.arguments.containsKey("existingEvent")) {
        return false;
      }
      if (getExistingEvent() != null ? !getExistingEvent().equals(that.getExistingEvent()) : that.getExistingEvent() != null) {
        return false;
      }
      if (arguments.containsKey("currentAddress") != that.arguments.containsKey("currentAddress")) {
        return false;
      }
      if (getCurrentAddress() != null ? !getCurrentAddress().equals(that.getCurrentAddress()) : that.getCurrentAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the two value hashes and the action id with the multiply-by-31 scheme. With both
      // values null the result is 31 * 31 * 31 + actionId, that is 29791 + actionId, wrapping on
      // int overflow.
      int result = 1;
      result = 31 * result + (getExistingEvent() != null ? getExistingEvent().hashCode() : 0);
      result = 31 * result + (getCurrentAddress() != null ? getCurrentAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints each value through its own toString, so a null shows as the text null.
      return "ActionEventRemindersListToEventRemindersCreateAnniversary(actionId=" + getActionId() + "){"
          + "existingEvent=" + getExistingEvent()
          + ", currentAddress=" + getCurrentAddress()
          + "}";
    }
  }

  /**
   * Action to the birthday creation screen. It handles arguments exactly like the anniversary
   * action; only the type and the action id differ.
   */
  public static class ActionEventRemindersListToEventRemindersCreateBirthday implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEventRemindersListToEventRemindersCreateBirthday(@Nullable Events.Event existingEvent,
        @Nullable Events.AddressUi currentAddress) {
      this.arguments.put("existingEvent", existingEvent);
      this.arguments.put("currentAddress", currentAddress);
    }

    @NonNull
    public ActionEventRemindersListToEventRemindersCreateBirthday setExistingEvent(
        @Nullable Events.Event existingEvent) {
      // Overwrites the entry in place; the next getArguments call picks up the new value.
      this.arguments.put("existingEvent", existingEvent);
      return this;
    }

    @NonNull
    public ActionEventRemindersListToEventRemindersCreateBirthday setCurrentAddress(
        @Nullable Events.AddressUi currentAddress) {
      this.arguments.put("currentAddress", currentAddress);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("existingEvent")) {
        Events.Event existingEvent = (Events.Event) arguments.get("existingEvent");
        // A null event is written with putParcelable, so the bundle still holds the key.
        if (Parcelable.class.isAssignableFrom(Events.Event.class) || existingEvent == null) {
          __result.putParcelable("existingEvent", Parcelable.class.cast(existingEvent));
        } else if (Serializable.class.isAssignableFrom(Events.Event.class)) {
          __result.putSerializable("existingEvent", Serializable.class.cast(existingEvent));
        } else {
          throw new UnsupportedOperationException(Events.Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("currentAddress")) {
        Events.AddressUi currentAddress = (Events.AddressUi) arguments.get("currentAddress");
        if (Parcelable.class.isAssignableFrom(Events.AddressUi.class) || currentAddress == null) {
          __result.putParcelable("currentAddress", Parcelable.class.cast(currentAddress));
        } else if (Serializable.class.isAssignableFrom(Events.AddressUi.class)) {
          __result.putSerializable("currentAddress", Serializable.class.cast(currentAddress));
        } else {
          throw new UnsupportedOperationException(Events.AddressUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id that routes this action to the birthday creation screen.
      return R.id.action_eventRemindersList_to_eventRemindersCreateBirthday;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Events.Event getExistingEvent() {
      return (Events.Event) arguments.get("existingEvent");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Events.AddressUi getCurrentAddress() {
      return (Events.AddressUi) arguments.get("currentAddress");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Rejects other action classes outright, so the later field checks only ever compare two
      // birthday actions.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionEventRemindersListToEventRemindersCreateBirthday that = (ActionEventRemindersListToEventRemindersCreateBirthday) object;
      // Key presence is compared first, then the value with a null-safe equals, for each of the
      // two arguments in turn.
      if (arguments.containsKey("existingEvent") != that.arguments.containsKey("existingEvent")) {
        return false;
      }
      if (getExistingEvent() != null ? !getExistingEvent().equals(that.getExistingEvent()) : that.getExistingEvent() != null) {
        return false;
      }
      if (arguments.containsKey("currentAddress") != that.arguments.containsKey("currentAddress")) {
        return false;
      }
      if (getCurrentAddress() != null ? !getCurrentAddress().equals(that.getCurrentAddress()) : that.getCurrentAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same 31-based combination as the anniversary action. Two action classes holding
      // equal values get hashes that differ exactly by the difference of their action ids.
      result = 31 * result + (getExistingEvent() != null ? getExistingEvent().hashCode() : 0);
      result = 31 * result + (getCurrentAddress() != null ? getCurrentAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventRemindersListToEventRemindersCreateBirthday(actionId=" + getActionId() + "){"
          + "existingEvent=" + getExistingEvent()
          + ", currentAddress=" + getCurrentAddress()
          + "}";
    }
  }

  /**
   * Action to the custom reminder creation screen, reachable only through the static factory
   * because its constructor is private.
   */
  public static class ActionEventRemindersListToEventRemindersCreateCustom implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEventRemindersListToEventRemindersCreateCustom(@Nullable Events.Event existingEvent,
        @Nullable Events.AddressUi currentAddress) {
      // Both entries are written even for null values, which keeps the key-presence checks in
      // getArguments and equals true for every instance.
      this.arguments.put("existingEvent", existingEvent);
      this.arguments.put("currentAddress", currentAddress);
    }

    @NonNull
    public ActionEventRemindersListToEventRemindersCreateCustom setExistingEvent(
        @Nullable Events.Event existingEvent) {
      this.arguments.put("existingEvent", existingEvent);
      return this;
    }

    @NonNull
    public ActionEventRemindersListToEventRemindersCreateCustom setCurrentAddress(
        @Nullable Events.AddressUi currentAddress) {
      this.arguments.put("currentAddress", currentAddress);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied into the bundle, each under the same name it has
      // in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("existingEvent")) {
        Events.Event existingEvent = (Events.Event) arguments.get("existingEvent");
        if (Parcelable.class.isAssignableFrom(Events.Event.class) || existingEvent == null) {
          __result.putParcelable("existingEvent", Parcelable.class.cast(existingEvent));
        } else if (Serializable.class.isAssignableFrom(Events.Event.class)) {
          __result.putSerializable("existingEvent", Serializable.class.cast(existingEvent));
        } else {
          // The message names the declared class, so the failing type is visible in the exception.
          throw new UnsupportedOperationException(Events.Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("currentAddress")) {
        Events.AddressUi currentAddress = (Events.AddressUi) arguments.get("currentAddress");
        if (Parcelable.class.isAssignableFrom(Events.AddressUi.class) || currentAddress == null) {
          __result.putParcelable("currentAddress", Parcelable.class.cast(currentAddress));
        } else if (Serializable.class.isAssignableFrom(Events.AddressUi.class)) {
          __result.putSerializable("currentAddress", Serializable.class.cast(currentAddress));
        } else {
          throw new UnsupportedOperationException(Events.AddressUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id that routes this action to the custom reminder creation screen.
      return R.id.action_eventRemindersList_to_eventRemindersCreateCustom;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Events.Event getExistingEvent() {
      return (Events.Event) arguments.get("existingEvent");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Events.AddressUi getCurrentAddress() {
      // Returns null when the stored address value is null.
      return (Events.AddressUi) arguments.get("currentAddress");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // A null argument or any other class makes the objects unequal before any field is read.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionEventRemindersListToEventRemindersCreateCustom that = (ActionEventRemindersListToEventRemindersCreateCustom) object;
      if (arguments.containsKey("existingEvent") != that.arguments.containsKey("existingEvent")) {
        return false;
      }
      if (getExistingEvent() != null ? !getExistingEvent().equals(that.getExistingEvent()) : that.getExistingEvent() != null) {
        return false;
      }
      if (arguments.containsKey("currentAddress") != that.arguments.containsKey("currentAddress")) {
        return false;
      }
      if (getCurrentAddress() != null ? !getCurrentAddress().equals(that.getCurrentAddress()) : that.getCurrentAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null event contributes 0, so a null event and an event whose hash is 0 land on the same
      // value.
      result = 31 * result + (getExistingEvent() != null ? getExistingEvent().hashCode() : 0);
      result = 31 * result + (getCurrentAddress() != null ? getCurrentAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text starts with the class name and action id, followed by both argument values.
      return "ActionEventRemindersListToEventRemindersCreateCustom(actionId=" + getActionId() + "){"
          + "existingEvent=" + getExistingEvent()
          + ", currentAddress=" + getCurrentAddress()
          + "}";
    }
  }
}
