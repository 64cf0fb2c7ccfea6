// Stand-in for Minecraft's GoalSelector: each tick stops goals that can't continue, starts usable goals by priority where no running goal of higher priority holds their flags, and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
	private final List<WrappedGoal> availableGoals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
		availableGoals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
	}

	public void removeGoal(Goal goal) {
		availableGoals.removeIf(w -> {
			if (w.getGoal() != goal)
				return false;
			if (w.isRunning())
				w.stop();
			return true;
		});
	}

	public void removeAllGoals(Predicate<Goal> filter) {
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (filter.test(w.getGoal()))
				removeGoal(w.getGoal());
	}

	public List<WrappedGoal> getAvailableGoals() {
		return availableGoals;
	}

	public void tick() {
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.isRunning() && !w.getGoal().canContinueToUse())
				w.stop();
		for (WrappedGoal w : new ArrayList<>(availableGoals)) {
			if (w.isRunning() || !canReplaceAll(w) || !w.getGoal().canUse())
				continue;
			for (WrappedGoal other : availableGoals)
				if (other.isRunning() && shareFlags(w, other))
					other.stop();
			w.start();
		}
		// requiresUpdateEveryTick is never consulted; Minecraft's tickRunningGoals(false) ticks
		// only the goals that return true from it.
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.isRunning())
				w.getGoal().tick();
	}

	private boolean canReplaceAll(WrappedGoal goal) {
		for (WrappedGoal other : availableGoals)
			if (other != goal && other.isRunning() && shareFlags(goal, other) && (other.getPriority() <= goal.getPriority() || !other.getGoal().isInterruptable()))
				return false;
		return true;
	}

	private static boolean shareFlags(WrappedGoal a, WrappedGoal b) {
		for (Goal.Flag flag : a.getGoal().getFlags())
			if (b.getGoal().getFlags().contains(flag))
				return true;
		return false;
	}
}
