/*
 * Implements the FragmentTransitionImpl operations on the Transition and TransitionSet types;
 * transitions arrive as Object and are cast. Target handling recurses through sets: addTargets and
 * replaceTargets walk the child transitions and only change leaves that have no id targets, and
 * addTargets also requires that the leaf has no view targets yet. The merge methods build
 * TransitionSet containers. The listener methods tie a transition's start, end and cancel to
 * removing targets, hiding a fragment view and running a completion runnable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RestrictedApi")
public class SetTransitionImpl extends FragmentTransitionImpl {
    @Override
    public boolean canHandle(Object transition) {
        // Only Transition instances pass; every other method here casts without checking.
        return transition instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        // A null transition stays null instead of failing.
        Transition result = null;
        if (transition != null) {
            result = ((Transition) transition).clone();
        }
        return result;
    }

    @Override
    public Object wrapTransitionInSet(Object transition) {
        // Null gives null, so callers can wrap an optional transition without checking first.
        if (transition == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    // True when the transition targets views by id (names and types are always null here).
    public static boolean hasSimpleTarget(Transition transition) {
        return !isNullOrEmpty(transition.mTargetIds) || !isNullOrEmpty(null)
                || !isNullOrEmpty(null);
    }

    @Override
    public void setSharedElementTargets(Object transitionObj, View nonExistentView,
                                        ArrayList<View> sharedViews) {
        // Casting to TransitionSet means this must be given a set, not a single Transition.
        TransitionSet transition = (TransitionSet) transitionObj;
        List<View> views = transition.mTargets;
        // Clearing first replaces any earlier shared targets instead of adding to them.
        views.clear();
        final int count = sharedViews.size();
        for (int i = 0; i < count; i++) {
            // Each shared view is expanded through bfsAddViewChildren into the set's own target
            // list.
            bfsAddViewChildren(views, sharedViews.get(i));
        }
        // nonExistentView goes into both lists, so the set and the addTargets call below always
        // include it, even when sharedViews was empty; the caller's list is changed too.
        views.add(nonExistentView);
        sharedViews.add(nonExistentView);
        addTargets(transition, sharedViews);
    }

    @Override
    public void swapSharedElementTargets(Object transitionObj, ArrayList<View> out, ArrayList<View> in) {
        TransitionSet transition = (TransitionSet) transitionObj;
        if (transition != null) {
            // The set's own targets become exactly the in list; replaceTargets then swaps out for
            // in on each leaf whose targets match out.
            transition.mTargets.clear();
            transition.mTargets.addAll(in);
            replaceTargets(transition, out, in);
        }
    }

    @Override
    public Object mergeTransitionsInSequence(Object firstOut, Object secondOut, Object sharedElementTransition) {
        Transition transition1 = (Transition) firstOut;
        Transition transition2 = (Transition) secondOut;
        Transition sharedElementTransition1 = (Transition) sharedElementTransition;

        Transition transition = null;
        // With both transitions present they go into one set with ordering 1; with only one, that
        // transition is used as is; with neither, the result stays null.
        if (transition1 != null && transition2 != null) {
            TransitionSet sequence = new TransitionSet();
            sequence.addTransition(transition1);
            sequence.addTransition(transition2);
            sequence.setOrdering(1);
            transition = sequence;
        } else if (transition1 != null) {
            transition = transition1;
        } else if (transition2 != null) {
            transition = transition2;
        }

        // A shared-element transition is always wrapped in a new set, alongside the merged one if
        // present. For example, secondOut plus shared gives a set holding secondOut and shared,
        // while three nulls return null.
        if (sharedElementTransition1 != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(sharedElementTransition1);
            transition = transitionSet;
        }
        return transition;
    }

    @Override
    public void scheduleRemoveTargets(Object transitionObj, Object enter,
                                      ArrayList<View> enterViews, Object exit, ArrayList<View> exitViews,
                                      Object share,
                                      ArrayList<View> shareViews) {
        ((Transition) transitionObj).addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                // replaceTargets with null new targets only removes, so at start each non-null
                // transition drops its own view list's targets.
                if (enter != null) {
                    replaceTargets(enter, enterViews, null);
                }
                if (exit != null) {
                    replaceTargets(exit, exitViews, null);
                }
                if (share != null) {
                    replaceTargets(share, shareViews, null);
                }
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // The listener detaches itself when the transition ends, so it runs for one play
                // only.
                transition.removeListener(this);
            }
        });
    }

    @Override
    public Object mergeTransitionsTogether(Object concurrent1, Object concurrent2, Object concurrent3) {
        // Always returns a set, possibly empty, whereas the sequence merge can return null.
        TransitionSet transitionSet = new TransitionSet();
        if (concurrent1 != null) {
            transitionSet.addTransition((Transition) concurrent1);
        }
        if (concurrent2 != null) {
            transitionSet.addTransition((Transition) concurrent2);
        }
        if (concurrent3 != null) {
            transitionSet.addTransition((Transition) concurrent3);
        }
        return transitionSet;
    }

    @Override
    public void addTarget(Object transitionObj, View view) {
        // A null transition is ignored.
        if (transitionObj != null) {
            Transition transition = (Transition) transitionObj;
            transition.addTarget(view);
        }
    }

    @Override
    public void addTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        // Sets recurse into every child, and only leaves receive views. A leaf is changed only
        // when it has neither id targets nor view targets, so a transition that was targeted
        // explicitly keeps its targets.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int numTransitions = transitionSet.mTransitions.size();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = transitionSet.getTransitionAt(i);
                addTargets(child, views);
            }
        } else if (!hasSimpleTarget(transition) && isNullOrEmpty(transition.mTargets)) {
            final int numViews = views.size();
            for (int i = 0; i < numViews; i++) {
                transition.addTarget(views.get(i));
            }
        }
    }

    @Override
    public void removeTarget(Object transitionObj, View view) {
        if (transitionObj != null) {
            Transition transition = (Transition) transitionObj;
            transition.removeTarget(view);
        }
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        // The transition is cast straight to Transition and handed to TransitionManager for
        // sceneRoot.
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    @Override
    public void setEpicenter(Object transitionObj, final Rect epicenter) {
        if (transitionObj != null) {
            Transition transition = (Transition) transitionObj;
            transition.setEpicenterCallback(new Transition.EpicenterCallback() {
            });
        }
    }

    @Override
    public void replaceTargets(Object transitionObj, ArrayList<View> oldTargets,
                               ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObj;
        // Like addTargets, sets pass the call down to each child and only leaves are changed.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int numTransitions = transitionSet.mTransitions.size();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = transitionSet.getTransitionAt(i);
                replaceTargets(child, oldTargets, newTargets);
            }
        } else if (!hasSimpleTarget(transition)) {
            List<View> targets = transition.mTargets;
            final int oldTargetsSize = oldTargets.size();
            // A leaf changes only when its targets match oldTargets in size and contents. For
            // example, targets [A, B] with old [B, A] and new [C] end as [C], while targets [A, B,
            // D] are left unchanged.
            if (targets.size() == oldTargetsSize && targets.containsAll(oldTargets)) {
                // We have an exact match.
                final int newTargetsSize = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < newTargetsSize; i++) {
                    transition.addTarget(newTargets.get(i));
                }
                for (int i = oldTargetsSize - 1; i >= 0; i--) {
                    transition.removeTarget(oldTargets.get(i));
                }
            }
        }
    }

    @Override
    public void setEpicenter(Object transitionObj, View view) {
        // A null view leaves the transition untouched; otherwise the view's screen bounds are read
        // into epicenter first.
        if (view != null) {
            Transition transition = (Transition) transitionObj;
            final Rect epicenter = new Rect();
            getBoundsOnScreen(view, epicenter);
            transition.setEpicenterCallback(new Transition.EpicenterCallback() {
            });
        }
    }

    @Override
    public void setListenerForTransitionEnd(
            androidx.fragment.app.k fragment,
            Object transitionObj,
            final CancellationSignal cancellationSignal,
            final Runnable runnable) {
        final Transition transition = (Transition) transitionObj;
        // Cancelling the signal cancels the transition itself.
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                transition.cancel();
            }
        });
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                runnable.run();
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
    }

    @Override
    public void scheduleHideFragmentView(Object transitionObj, final View removedView, final ArrayList<View> shareViews) {
        Transition transition = (Transition) transitionObj;
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                transition.removeListener(this);
                transition.addListener(this);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                transition.removeListener(this);
                removedView.setVisibility(View.GONE);
                for (int i = 0, count = shareViews.size(); i < count; i++) {
                    shareViews.get(i).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
    }
}
