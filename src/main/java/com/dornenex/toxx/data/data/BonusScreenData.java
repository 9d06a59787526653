/*
 * Immutable value types for a screen payload: a BonusScreenData holds a list of Signin entries and
 * a list of Task entries, and each class is readable from JSON through keys that match its field
 * names. Every class rejects null for its reference fields, both in the constructor and in copy.
 * Each also defines equals, hashCode and toString field by field in declaration order, so two
 * instances with equal fields compare equal and hash the same. copy builds a fresh instance
 * entirely from its arguments, not from the receiver's fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import java.util.List;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringFormatter;
import unnamed.ToStringHelper;

/**
 * Reading and writing of this class are handled by BonusScreenDataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class BonusScreenData {

    public final List<Signin> signinList;
    public final List<Task> taskList;

    public BonusScreenData(
            @Json(name = "signinList") List<Signin> signinList,
            @Json(name = "taskList") List<Task> taskList) {
        // Null lists are rejected with an exception that names the parameter. The list references
        // are stored as given, so later changes to a mutable list that was passed in show through
        // this object.
        Intrinsics.checkNotNullParameter(signinList, "signinList");
        Intrinsics.checkNotNullParameter(taskList, "taskList");
        this.signinList = signinList;
        this.taskList = taskList;
    }

    /**
     * Every value is taken explicitly and no field of this instance is read, so this behaves the
     * same as calling the constructor.
     */
    public final BonusScreenData copy(
            @Json(name = "signinList") List<Signin> signinList,
            @Json(name = "taskList") List<Task> taskList) {
        Intrinsics.checkNotNullParameter(signinList, "signinList");
        Intrinsics.checkNotNullParameter(taskList, "taskList");
        return new BonusScreenData(signinList, taskList);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BonusScreenData)) {
            return false;
        }
        BonusScreenData bonusScreenData = (BonusScreenData) other;
        // Intrinsics.areEqual compares with equals and also copes with null, although the
        // constructor already excludes null here.
        if (!Intrinsics.areEqual(this.signinList, bonusScreenData.signinList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskList, bonusScreenData.taskList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This equals 31 * signinList hash + taskList hash. For example, list hashes of 2 and 5
        // give 5 + 62 = 67. Int overflow wraps silently.
        return taskList.hashCode() + signinList.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BonusScreenData(signinList=");
        sb.append(signinList);
        sb.append(", taskList=");
        return ToStringHelper.appendAndClose(sb, taskList, ')');
    }

    @JsonClass(generateAdapter = true)
    public static final class Signin {

        /**
         * isSignin and isShowDoubleGold are plain ints, so equals and hashCode compare the exact
         * numbers, not just zero versus nonzero.
         */
        public final long signinId;
        public final int dayType;
        public final String title;
        public final int gold;
        public final int isSignin;
        public final int isShowDoubleGold;

        public Signin(
                @Json(name = "signinId") long signinId,
                @Json(name = "dayType") int dayType,
                @Json(name = "title") String title,
                @Json(name = "gold") int gold,
                @Json(name = "isSignin") int isSignin,
                @Json(name = "isShowDoubleGold") int isShowDoubleGold) {
            // title is the only reference-type parameter, so it is the only one checked for null.
            Intrinsics.checkNotNullParameter(title, "title");
            this.signinId = signinId;
            this.dayType = dayType;
            this.title = title;
            this.gold = gold;
            this.isSignin = isSignin;
            this.isShowDoubleGold = isShowDoubleGold;
        }

        public final Signin copy(
                @Json(name = "signinId") long signinId,
                @Json(name = "dayType") int dayType,
                @Json(name = "title") String title,
                @Json(name = "gold") int gold,
                @Json(name = "isSignin") int isSignin,
                @Json(name = "isShowDoubleGold") int isShowDoubleGold) {
            Intrinsics.checkNotNullParameter(title, "title");
            return new Signin(signinId, dayType, title, gold, isSignin, isShowDoubleGold);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Signin)) {
                return false;
            }
            Signin signin = (Signin) other;
            if (this.signinId != signin.signinId) {
                return false;
            }
            if (this.dayType != signin.dayType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, signin.title)) {
                return false;
            }
            if (this.gold != signin.gold) {
                return false;
            }
            if (this.isSignin != signin.isSignin) {
                return false;
            }
            if (this.isShowDoubleGold != signin.isShowDoubleGold) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The long id is folded to an int by XOR of its high and low 32 bits, and each later
            // field is mixed in with a multiplier of 31. For signinId 1 and dayType 2, this gives
            // (1 * 31 + 2) * 31 = 1023 before title is combined.
            int result = ((int) (this.signinId ^ (this.signinId >>> 32)) * 31 + this.dayType) * 31;
            // title is folded in through HashUtil.combineHash with the running result and 31.
            // gold, isSignin and isShowDoubleGold then follow in field order.
            return ((HashUtil.combineHash(this.title, result, 31) + this.gold) * 31 + this.isSignin) * 31 + this.isShowDoubleGold;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Signin(signinId=");
            sb.append(this.signinId);
            sb.append(", dayType=");
            sb.append(this.dayType);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", gold=");
            sb.append(this.gold);
            sb.append(", isSignin=");
            sb.append(this.isSignin);
            sb.append(", isShowDoubleGold=");
            // Fields appear in declaration order, each labelled with its name. The last value and
            // ')' are handed to StringFormatter.appendAndClose.
            return StringFormatter.appendAndClose(sb, this.isShowDoubleGold, ')');
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class Task {

        public final long taskId;
        public final int taskType;
        public final int taskNum;
        public final int finishTaskNum;
        public final String title;
        public final String description;
        public final String icon;
        public final int gold;
        public final int isReceive;

        public Task(
                @Json(name = "taskId") long taskId,
                @Json(name = "taskType") int taskType,
                @Json(name = "taskNum") int taskNum,
                @Json(name = "finishTaskNum") int finishTaskNum,
                @Json(name = "title") String title,
                @Json(name = "description") String description,
                @Json(name = "icon") String icon,
                @Json(name = "gold") int gold,
                @Json(name = "isReceive") int isReceive) {
            // All three strings must be non-null. The numeric fields have no range checks, so
            // finishTaskNum is not bounded by taskNum.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.taskId = taskId;
            this.taskType = taskType;
            this.taskNum = taskNum;
            this.finishTaskNum = finishTaskNum;
            this.title = title;
            this.description = description;
            this.icon = icon;
            this.gold = gold;
            this.isReceive = isReceive;
        }

        public final Task copy(
                @Json(name = "taskId") long taskId,
                @Json(name = "taskType") int taskType,
                @Json(name = "taskNum") int taskNum,
                @Json(name = "finishTaskNum") int finishTaskNum,
                @Json(name = "title") String title,
                @Json(name = "description") String description,
                @Json(name = "icon") String icon,
                @Json(name = "gold") int gold,
                @Json(name = "isReceive") int isReceive) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(icon, "icon");
            return new Task(taskId, taskType, taskNum, finishTaskNum, title, description, icon, gold, isReceive);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Task)) {
                return false;
            }
            Task task = (Task) other;
            if (this.taskId != task.taskId) {
                return false;
            }
            if (this.taskType != task.taskType) {
                return false;
            }
            if (this.taskNum != task.taskNum) {
                return false;
            }
            if (this.finishTaskNum != task.finishTaskNum) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, task.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, task.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, task.icon)) {
                return false;
            }
            if (this.gold != task.gold) {
                return false;
            }
            if (this.isReceive != task.isReceive) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This follows the same scheme as Signin: the folded taskId, then taskType, taskNum
            // and finishTaskNum, with each step multiplying by 31.
            int result = ((((int) (this.taskId ^ (this.taskId >>> 32)) * 31 + this.taskType) * 31 + this.taskNum) * 31 + this.finishTaskNum) * 31;
            // Each string is folded into the running value through HashUtil.combineHash in field
            // order, so reordering these calls would change every hash.
            int titleHash = HashUtil.combineHash(this.title, result, 31);
            int descriptionHash = HashUtil.combineHash(this.description, titleHash, 31);
            return (HashUtil.combineHash(this.icon, descriptionHash, 31) + this.gold) * 31 + this.isReceive;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Task(taskId=");
            sb.append(this.taskId);
            sb.append(", taskType=");
            sb.append(this.taskType);
            sb.append(", taskNum=");
            sb.append(this.taskNum);
            sb.append(", finishTaskNum=");
            sb.append(this.finishTaskNum);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", description=");
            sb.append(this.description);
            sb.append(", icon=");
            sb.append(this.icon);
            sb.append(", gold=");
            sb.append(this.gold);
            sb.append(", isReceive=");
            return StringFormatter.appendAndClose(sb, this.isReceive, ')');
        }
    }
}
