/*
 * Holds one linear row of a constraint solver: an optional pivot variable, a constant and a store
 * of coefficients behind the RowVariables interface. toString prints the row as "pivot = constant
 * + terms". The create builders fill the store and the constant with fixed coefficient patterns
 * and return the row for chaining, and error terms get weights that depend on strength.
 * pickPivotCandidate chooses a variable, and setPivot then solves the row for it.
 * updateFromVariable and updateFromRow substitute known values or other rows, and flag the row and
 * the system once no terms remain.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayRow implements LinearSystem.Row {
	public SolverVariable variable;
	public float constant;
	/**
	 * Only the Cache constructor creates the store, so a row built with the no-arg constructor
	 * needs this assigned before any method that reads it.
	 */
	public RowVariables rowVariables;
	public ArrayList<SolverVariable> variables;
	/**
	 * Set by updateFromVariable and updateFromRow when substitution leaves no terms.
	 */
	public boolean isDone;

	public ArrayRow() {
		this.variable = null;
		this.constant = 0.0F;
		this.variables = new ArrayList<>();
		this.isDone = false;
	}

	public ArrayRow(Cache cache) {
		this.variable = null;
		this.constant = 0.0F;
		this.variables = new ArrayList<>();
		this.isDone = false;
		this.rowVariables = new ArrayLinkedVariables(this, cache);
	}

	@Override
	public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
		// Ignores the system and excludes no variable, leaving the choice to pickPivotCandidate.
		return this.pickPivotCandidate(avoid, null);
	}

	@Override
	public void addError(SolverVariable variable) {
		// Weights grow by a factor of 1000 per strength level, so 2 gives 1000 and 5 gives 1e12.
		// Strength 1, and any value outside 2 to 5, keeps weight 1.
		float amount = 1.0F;
		int i = variable.strength;
		if (i != 1) {
			if (i == 2) {
				amount = 1000.0F;
			} else if (i == 3) {
				amount = 1000000.0F;
			} else if (i == 4) {
				amount = 1.0E9F;
			} else if (i == 5) {
				amount = 1.0E12F;
			}
		}
		this.rowVariables.putVariable(variable, amount);
	}

	public ArrayRow addError(LinearSystem system, int strength) {
		// Adds a pair of fresh error variables of the same strength with opposite signs, +1 and
		// -1, so the row can move either way, and returns this for chaining.
		this.rowVariables.putVariable(
				system.createErrorVariable(strength, "ep"),
				1.0F);
		this.rowVariables.putVariable(
				system.createErrorVariable(strength, "em"),
				-1.0F);
		return this;
	}

	@Override
	public void clear() {
		this.rowVariables.clear();
		this.variable = null;
		this.constant = 0.0F;
	}

	/**
	 * Builds the pattern -v1 + v2 + value*v1p - value*v2p and leaves the constant unchanged.
	 */
	public ArrayRow createRowDualPivot(SolverVariable v1, SolverVariable v2, SolverVariable v1p, SolverVariable v2p, float value) {
		this.rowVariables.putVariable(v1, -1.0F);
		this.rowVariables.putVariable(v2, 1.0F);
		this.rowVariables.putVariable(v1p, value);
		this.rowVariables.putVariable(v2p, -value);
		return this;
	}

	public ArrayRow createRowLowerThan(
			SolverVariable slack,
			SolverVariable a,
			SolverVariable b,
			int bias) {
		boolean inverse = false;

		// A zero bias leaves the constant as it was. A negative bias is stored as its absolute
		// value and flips every coefficient instead, so bias -5 gives constant 5 with slack +1, a
		// -1 and b -1.
		if (bias != 0) {
			if (bias < 0) {
				bias = -1 * bias;
				inverse = true;
			}
			this.constant = (float) bias;
		}

		if (!inverse) {
			this.rowVariables.putVariable(slack, -1.0F);
			this.rowVariables.putVariable(a, 1.0F);
			this.rowVariables.putVariable(b, 1.0F);
		} else {
			this.rowVariables.putVariable(slack, 1.0F);
			this.rowVariables.putVariable(a, -1.0F);
			this.rowVariables.putVariable(b, -1.0F);
		}

		return this;
	}

	public ArrayRow createRowGreaterThan(
			SolverVariable slack,
			SolverVariable a,
			SolverVariable b,
			int bias) {
		boolean inverse = false;

		// Handles the sign as createRowLowerThan does, but b takes the opposite sign to a: bias 3
		// gives constant 3 with slack -1, a +1 and b -1.
		if (bias != 0) {
			if (bias < 0) {
				bias = bias * (-1);
				inverse = true;
			}
			this.constant = (float) bias;
		}

		if (!inverse) {
			this.rowVariables.putVariable(slack, -1.0F);
			this.rowVariables.putVariable(a, 1.0F);
			this.rowVariables.putVariable(b, -1.0F);
		} else {
			this.rowVariables.putVariable(slack, 1.0F);
			this.rowVariables.putVariable(a, -1.0F);
			this.rowVariables.putVariable(b, 1.0F);
		}

		return this;
	}

	public ArrayRow createRowCentering(
			SolverVariable a, SolverVariable b, SolverVariable slackA, SolverVariable slackB, float margin) {
		// Both slacks get +0.5 and a and b get -0.5, and the constant is the negated margin, so
		// margin 8 gives -8.
		this.rowVariables.putVariable(slackA, 0.5F);
		this.rowVariables.putVariable(slackB, 0.5F);
		this.rowVariables.putVariable(a, -0.5F);
		this.rowVariables.putVariable(b, -0.5F);
		this.constant = -margin;
		return this;
	}

	/**
	 * True when the variable is used by at most one row, counting zero uses.
	 */
	public final boolean isSingleVariable(SolverVariable variable) {
		return variable.usageInRowCount <= 1;
	}

	/**
	 * Scans every stored term and keeps the most negative coefficient among variables of type 3 or
	 * 4 that are not marked in avoid and are not exclude. avoid is indexed by variable id, so it
	 * must span all ids. Coefficients -0.5 and -2 yield the -2 variable, and a tie keeps the first
	 * one found because the comparison is strict. Returns null when no term qualifies, including
	 * when all coefficients are zero or positive.
	 */
	public final SolverVariable pickPivotCandidate(boolean[] avoid, SolverVariable exclude) {
		int size = this.rowVariables.getSize();
		SolverVariable pivotCandidate = null;

		float value = 0;
		for (int i = 0; i < size; ++i) {
			float amount = this.rowVariables.getVariableValueAt(i);
			if (amount < 0) {
				SolverVariable v = this.rowVariables.getVariable(i);
				if ((avoid == null || !avoid[v.id]) && (v != exclude)) {
					// 3 and 4 are the slack and error variable types
					if ((v.mType == 3) || (v.mType == 4)) {
						if (amount < value) {
							value = amount;
							pivotCandidate = v;
						}
					}
				}
			}
		}
		return pivotCandidate;
	}

	@Override
	public boolean isEmpty() {
		// The row is empty only when it has no pivot, a zero constant and no stored terms.
		return (this.variable == null)
			&& (this.constant == 0)
			&& (this.rowVariables.getSize() == 0);
	}

	public void setPivot(SolverVariable pivot) {
		// An existing pivot goes back into the terms with coefficient -1 and loses its definition
		// id before the new pivot is taken.
		if (this.variable != null) {
			this.rowVariables.putVariable(this.variable, -1.0F);
			this.variable.definitionId = -1;
			this.variable = null;
		}

		// The pivot's coefficient is removed and negated. A coefficient of -1 gives amount 1 and
		// returns early with no rescaling, while -2 gives amount 2, which halves the constant
		// before scaleAll is applied.
		float amount = this.rowVariables.removeVariable(pivot, true) * -1.0F;
		this.variable = pivot;
		if (amount == 1.0F) {
			return;
		}

		this.constant /= amount;
		this.rowVariables.scaleAll(amount);
	}

	public void updateFromVariable(
			LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
		// Only variables with a final value are substituted: coefficient 2 and computed value 10
		// add 20 to the constant. Any other variable leaves the row unchanged.
		if (variable.isFinalValue) {
			float amount = this.rowVariables.getVariableValue(variable);
			this.constant += (variable.computedValue * amount);
			this.rowVariables.removeVariable(variable, removeFromDefinition);
			if (removeFromDefinition) {
				variable.removeFromRow(this);
			}

			// With no terms left, the row is marked done and the system is told it has a simple
			// definition.
			if ((this.rowVariables.getSize() == 0)) {
				this.isDone = true;
				system.hasSimpleDefinition = true;
			}
		}
	}

	public void updateFromRow(LinearSystem system, ArrayRow row, boolean b) {
		// subtractRow returns the factor it applied, and the other row's constant is added with
		// that same factor so the constant matches the terms. When b is true, row.variable must be
		// non-null, because its usage of this row is dropped.
		float amount = this.rowVariables.subtractRow(row, b);
		this.constant += row.constant * amount;
		if (b) {
			row.variable.removeFromRow(this);
		}

		// Unlike updateFromVariable, this never marks a row done if it has no pivot.
		if (this.variable != null) {
			if ((this.rowVariables.getSize() == 0)) {
				this.isDone = true;
				system.hasSimpleDefinition = true;
			}
		}
	}

	@Override
	public String toString() {
		// Produces text like "x = 5.0 - y + 2.0 z": a coefficient of 1 omits the number, zero
		// coefficients and null slots are skipped, and a row with no constant or terms ends in
		// "0.0".
		String s = (this.variable == null) ? "0" : ("" + this.variable);
		s = s + " = ";
		boolean addedsomething = false;
		if (this.constant != 0) {
			s = s + this.constant;
			addedsomething = true;
		}

		int size = this.rowVariables.getSize();
		for (int i = 0; i < size; ++i) {
			SolverVariable variable = this.rowVariables.getVariable(i);
			if (variable != null) {
				float amount = this.rowVariables.getVariableValueAt(i);
				if (amount != 0) {
					String name = variable.toString();
					if (!addedsomething) {
						// A negative leading term is written as "- " with no space in front.
						if (amount < 0) {
							s = s + "- ";
							amount = amount * -1;
						}
					} else {
						if (amount > 0) {
							s = s + " + ";
						} else {
							s = s + " - ";
							amount = amount * -1;
						}
					}

					if (amount == 1) {
						s = s + name;
					} else {
						s = s + amount + " " + name;
					}

					addedsomething = true;
				}
			}
		}

		if (!addedsomething) {
			s = s + "0.0";
		}

		return s;
	}

	/**
	 * getSize, getVariable and getVariableValueAt give index access, which lets the row loop over
	 * its terms without knowing how they are stored.
	 */
	public interface RowVariables {

		int getSize();

		float getVariableValue(SolverVariable variable);

		void addVariable(SolverVariable variable, float amount, boolean change);

		void invalidate();

		void clear();

		float getVariableValueAt(int i);

		SolverVariable getVariable(int i);

		void putVariable(SolverVariable variable, float amount);

		float removeVariable(SolverVariable variable, boolean pivotRemoval);

		float subtractRow(ArrayRow arrayRow, boolean change);

		void scaleAll(float amount);

		boolean hasVariable(SolverVariable variable);
	}
}
