/*
 * Builds a fixed set of public final LazyValue fields, one per series and index, while the holder
 * is being constructed. Most fields come from static block factories in SlotLazies and
 * ExtraSlotLazies, each called with this holder and an index from 0 to 29. A few indices skip the
 * factory and pass an initializer object straight to Lazies.lazy, and a final series of eighteen
 * fields uses TailInitializer in that way only. Java runs field initializers and instance
 * initializer blocks in declaration order, so the order of the lines below is the order in which
 * factories and initializers are invoked. No methods are declared; callers read the fields
 * directly.
 */
package app.state;

import lazyvalue.LazyValue;
import slots.SlotLazies;
import util.Lazies;

/**
 * Holds lazily created values. Each value is built by a block factory for a
 * given index; a few are wrapped directly with their initializer.
 */
public final class LazyStateHolder {

    /**
     * The E series is SlotLazies.firstBlock called with this holder and indices 0 through 29, one
     * field per index. These are the first initializers to run, so the holder passed in has every
     * field still null. If the factory reads holder fields right away, it sees none of them
     * assigned.
     */
    public final LazyValue lazyE0 = SlotLazies.firstBlock(this, 0);
    /**
     * The numeric suffix of each field name equals the index argument, for example lazyE1 passes
     * 1. Only that convention ties a name to its slot, so a new field needs its suffix and
     * argument kept in step by hand.
     */
    public final LazyValue lazyE1 = SlotLazies.firstBlock(this, 1);
    /**
     * Each field is final and set exactly once during construction. For one holder, every read of
     * lazyE2 returns the same reference the factory returned here.
     */
    public final LazyValue lazyE2 = SlotLazies.firstBlock(this, 2);
    public final LazyValue lazyE3 = SlotLazies.firstBlock(this, 3);
    public final LazyValue lazyE4 = SlotLazies.firstBlock(this, 4);
    public final LazyValue lazyE5 = SlotLazies.firstBlock(this, 5);
    public final LazyValue lazyE6 = SlotLazies.firstBlock(this, 6);
    public final LazyValue lazyE7 = SlotLazies.firstBlock(this, 7);
    public final LazyValue lazyE8 = SlotLazies.firstBlock(this, 8);
    public final LazyValue lazyE9 = SlotLazies.firstBlock(this, 9);
    /**
     * From lazyE10 onward the pattern continues unchanged. The E series declares every index from
     * 0 to 29 once and in ascending order, so its creation order matches index order.
     */
    public final LazyValue lazyE10 = SlotLazies.firstBlock(this, 10);
    public final LazyValue lazyE11 = SlotLazies.firstBlock(this, 11);
    public final LazyValue lazyE12 = SlotLazies.firstBlock(this, 12);
    public final LazyValue lazyE13 = SlotLazies.firstBlock(this, 13);
    public final LazyValue lazyE14 = SlotLazies.firstBlock(this, 14);
    public final LazyValue lazyE15 = SlotLazies.firstBlock(this, 15);
    public final LazyValue lazyE16 = SlotLazies.firstBlock(this, 16);
    public final LazyValue lazyE17 = SlotLazies.firstBlock(this, 17);
    public final LazyValue lazyE18 = SlotLazies.firstBlock(this, 18);
    public final LazyValue lazyE19 = SlotLazies.firstBlock(this, 19);
    public final LazyValue lazyE20 = SlotLazies.firstBlock(this, 20);
    public final LazyValue lazyE21 = SlotLazies.firstBlock(this, 21);
    public final LazyValue lazyE22 = SlotLazies.firstBlock(this, 22);
    public final LazyValue lazyE23 = SlotLazies.firstBlock(this, 23);
    public final LazyValue lazyE24 = SlotLazies.firstBlock(this, 24);
    public final LazyValue lazyE25 = SlotLazies.firstBlock(this, 25);
    public final LazyValue lazyE26 = SlotLazies.firstBlock(this, 26);
    public final LazyValue lazyE27 = SlotLazies.firstBlock(this, 27);
    public final LazyValue lazyE28 = SlotLazies.firstBlock(this, 28);
    /**
     * lazyE29 is the last E value. After this line all thirty firstBlock results are assigned,
     * before any secondBlock call is made.
     */
    public final LazyValue lazyE29 = SlotLazies.firstBlock(this, 29);

    /**
     * The R series uses SlotLazies.secondBlock with indices 0 through 29 in ascending order. Every
     * E field is already assigned when each of these calls runs, while the R fields below the
     * current one are still null.
     */
    public final LazyValue lazyR0 = SlotLazies.secondBlock(this, 0);
    public final LazyValue lazyR1 = SlotLazies.secondBlock(this, 1);
    public final LazyValue lazyR2 = SlotLazies.secondBlock(this, 2);
    public final LazyValue lazyR3 = SlotLazies.secondBlock(this, 3);
    public final LazyValue lazyR4 = SlotLazies.secondBlock(this, 4);
    public final LazyValue lazyR5 = SlotLazies.secondBlock(this, 5);
    public final LazyValue lazyR6 = SlotLazies.secondBlock(this, 6);
    public final LazyValue lazyR7 = SlotLazies.secondBlock(this, 7);
    public final LazyValue lazyR8 = SlotLazies.secondBlock(this, 8);
    public final LazyValue lazyR9 = SlotLazies.secondBlock(this, 9);
    public final LazyValue lazyR10 = SlotLazies.secondBlock(this, 10);
    public final LazyValue lazyR11 = SlotLazies.secondBlock(this, 11);
    public final LazyValue lazyR12 = SlotLazies.secondBlock(this, 12);
    public final LazyValue lazyR13 = SlotLazies.secondBlock(this, 13);
    public final LazyValue lazyR14 = SlotLazies.secondBlock(this, 14);
    /**
     * Declaration order is the construction order. Moving an R field above the E series would make
     * its secondBlock call run before firstBlock has produced any E value.
     */
    public final LazyValue lazyR15 = SlotLazies.secondBlock(this, 15);
    public final LazyValue lazyR16 = SlotLazies.secondBlock(this, 16);
    public final LazyValue lazyR17 = SlotLazies.secondBlock(this, 17);
    public final LazyValue lazyR18 = SlotLazies.secondBlock(this, 18);
    public final LazyValue lazyR19 = SlotLazies.secondBlock(this, 19);
    public final LazyValue lazyR20 = SlotLazies.secondBlock(this, 20);
    public final LazyValue lazyR21 = SlotLazies.secondBlock(this, 21);
    public final LazyValue lazyR22 = SlotLazies.secondBlock(this, 22);
    public final LazyValue lazyR23 = SlotLazies.secondBlock(this, 23);
    public final LazyValue lazyR24 = SlotLazies.secondBlock(this, 24);
    public final LazyValue lazyR25 = SlotLazies.secondBlock(this, 25);
    public final LazyValue lazyR26 = SlotLazies.secondBlock(this, 26);
    public final LazyValue lazyR27 = SlotLazies.secondBlock(this, 27);
    public final LazyValue lazyR28 = SlotLazies.secondBlock(this, 28);
    /**
     * lazyR29 closes the R series. All thirty secondBlock indices are declared here, with none
     * handled elsewhere in the class.
     */
    public final LazyValue lazyR29 = SlotLazies.secondBlock(this, 29);

    /**
     * The T series uses SlotLazies.thirdBlock, but its declarations are split. Indices 0 to 11 and
     * 18 to 29 are here, and 12 to 17 are declared after the whole U series. So thirdBlock runs
     * for 0–11, then 18–29, then fourthBlock runs for all of U, and only then thirdBlock runs for
     * 12–17.
     */
    public final LazyValue lazyT0 = SlotLazies.thirdBlock(this, 0);
    public final LazyValue lazyT1 = SlotLazies.thirdBlock(this, 1);
    public final LazyValue lazyT2 = SlotLazies.thirdBlock(this, 2);
    public final LazyValue lazyT3 = SlotLazies.thirdBlock(this, 3);
    public final LazyValue lazyT4 = SlotLazies.thirdBlock(this, 4);
    public final LazyValue lazyT5 = SlotLazies.thirdBlock(this, 5);
    public final LazyValue lazyT6 = SlotLazies.thirdBlock(this, 6);
    public final LazyValue lazyT7 = SlotLazies.thirdBlock(this, 7);
    public final LazyValue lazyT8 = SlotLazies.thirdBlock(this, 8);
    public final LazyValue lazyT9 = SlotLazies.thirdBlock(this, 9);
    public final LazyValue lazyT10 = SlotLazies.thirdBlock(this, 10);
    /**
     * lazyT11 is the last contiguous T index here. The next field jumps to 18.
     */
    public final LazyValue lazyT11 = SlotLazies.thirdBlock(this, 11);
    /**
     * Indices 12 through 17 are skipped here, not omitted: their thirdBlock calls appear further
     * down. The T series still covers every index from 0 to 29 once.
     */
    public final LazyValue lazyT18 = SlotLazies.thirdBlock(this, 18);
    public final LazyValue lazyT19 = SlotLazies.thirdBlock(this, 19);
    public final LazyValue lazyT20 = SlotLazies.thirdBlock(this, 20);
    public final LazyValue lazyT21 = SlotLazies.thirdBlock(this, 21);
    public final LazyValue lazyT22 = SlotLazies.thirdBlock(this, 22);
    public final LazyValue lazyT23 = SlotLazies.thirdBlock(this, 23);
    public final LazyValue lazyT24 = SlotLazies.thirdBlock(this, 24);
    public final LazyValue lazyT25 = SlotLazies.thirdBlock(this, 25);
    public final LazyValue lazyT26 = SlotLazies.thirdBlock(this, 26);
    public final LazyValue lazyT27 = SlotLazies.thirdBlock(this, 27);
    public final LazyValue lazyT28 = SlotLazies.thirdBlock(this, 28);
    /**
     * lazyT29 ends this first stretch of T. At this point lazyT12 to lazyT17 are still null, and
     * they stay null until the U series finishes.
     */
    public final LazyValue lazyT29 = SlotLazies.thirdBlock(this, 29);

    /**
     * The U series uses SlotLazies.fourthBlock and covers indices 0 to 29 once each, but not in
     * ascending order. The declared order is 0–11, 15–17, 12–14, 18–29.
     */
    public final LazyValue lazyU0 = SlotLazies.fourthBlock(this, 0);
    public final LazyValue lazyU1 = SlotLazies.fourthBlock(this, 1);
    public final LazyValue lazyU2 = SlotLazies.fourthBlock(this, 2);
    public final LazyValue lazyU3 = SlotLazies.fourthBlock(this, 3);
    public final LazyValue lazyU4 = SlotLazies.fourthBlock(this, 4);
    public final LazyValue lazyU5 = SlotLazies.fourthBlock(this, 5);
    public final LazyValue lazyU6 = SlotLazies.fourthBlock(this, 6);
    public final LazyValue lazyU7 = SlotLazies.fourthBlock(this, 7);
    public final LazyValue lazyU8 = SlotLazies.fourthBlock(this, 8);
    public final LazyValue lazyU9 = SlotLazies.fourthBlock(this, 9);
    public final LazyValue lazyU10 = SlotLazies.fourthBlock(this, 10);
    public final LazyValue lazyU11 = SlotLazies.fourthBlock(this, 11);
    /**
     * fourthBlock(this, 15) runs here, before the calls for 12, 13 and 14. While it runs, lazyU12
     * to lazyU14 are still null. For example, the creation order around this point is U11, U15,
     * U16, U17, U12, U13, U14, U18.
     */
    public final LazyValue lazyU15 = SlotLazies.fourthBlock(this, 15);
    public final LazyValue lazyU16 = SlotLazies.fourthBlock(this, 16);
    public final LazyValue lazyU17 = SlotLazies.fourthBlock(this, 17);
    /**
     * Indices 12 to 14 of the U series are created after 15 to 17. Sorting these lines would
     * change the order of the fourthBlock calls without changing which fields exist.
     */
    public final LazyValue lazyU12 = SlotLazies.fourthBlock(this, 12);
    public final LazyValue lazyU13 = SlotLazies.fourthBlock(this, 13);
    public final LazyValue lazyU14 = SlotLazies.fourthBlock(this, 14);
    /**
     * From index 18 the U series runs in ascending order again, through 29.
     */
    public final LazyValue lazyU18 = SlotLazies.fourthBlock(this, 18);
    public final LazyValue lazyU19 = SlotLazies.fourthBlock(this, 19);
    public final LazyValue lazyU20 = SlotLazies.fourthBlock(this, 20);
    public final LazyValue lazyU21 = SlotLazies.fourthBlock(this, 21);
    public final LazyValue lazyU22 = SlotLazies.fourthBlock(this, 22);
    public final LazyValue lazyU23 = SlotLazies.fourthBlock(this, 23);
    public final LazyValue lazyU24 = SlotLazies.fourthBlock(this, 24);
    public final LazyValue lazyU25 = SlotLazies.fourthBlock(this, 25);
    public final LazyValue lazyU26 = SlotLazies.fourthBlock(this, 26);
    public final LazyValue lazyU27 = SlotLazies.fourthBlock(this, 27);
    public final LazyValue lazyU28 = SlotLazies.fourthBlock(this, 28);
    /**
     * lazyU29 is the last U value. Every fourthBlock index is now assigned, while T12 to T17 still
     * are not.
     */
    public final LazyValue lazyU29 = SlotLazies.fourthBlock(this, 29);

    /**
     * The remaining T slots, 12 through 17, are created here, after every U value. Moving them
     * back next to lazyT11 would make these thirdBlock calls run before all thirty fourthBlock
     * calls instead of after them.
     */
    public final LazyValue lazyT12 = SlotLazies.thirdBlock(this, 12);
    public final LazyValue lazyT13 = SlotLazies.thirdBlock(this, 13);
    public final LazyValue lazyT14 = SlotLazies.thirdBlock(this, 14);
    public final LazyValue lazyT15 = SlotLazies.thirdBlock(this, 15);
    public final LazyValue lazyT16 = SlotLazies.thirdBlock(this, 16);
    /**
     * lazyT17 completes the T series. From here on, every SlotLazies first-, second-, third- and
     * fourth-block field is assigned.
     */
    public final LazyValue lazyT17 = SlotLazies.thirdBlock(this, 17);

    /**
     * The V series uses SlotLazies.fifthBlock with indices 0 through 29, declared in ascending
     * order, so creation order follows the index.
     */
    public final LazyValue lazyV0 = SlotLazies.fifthBlock(this, 0);
    public final LazyValue lazyV1 = SlotLazies.fifthBlock(this, 1);
    public final LazyValue lazyV2 = SlotLazies.fifthBlock(this, 2);
    public final LazyValue lazyV3 = SlotLazies.fifthBlock(this, 3);
    public final LazyValue lazyV4 = SlotLazies.fifthBlock(this, 4);
    public final LazyValue lazyV5 = SlotLazies.fifthBlock(this, 5);
    public final LazyValue lazyV6 = SlotLazies.fifthBlock(this, 6);
    public final LazyValue lazyV7 = SlotLazies.fifthBlock(this, 7);
    public final LazyValue lazyV8 = SlotLazies.fifthBlock(this, 8);
    public final LazyValue lazyV9 = SlotLazies.fifthBlock(this, 9);
    public final LazyValue lazyV10 = SlotLazies.fifthBlock(this, 10);
    public final LazyValue lazyV11 = SlotLazies.fifthBlock(this, 11);
    public final LazyValue lazyV12 = SlotLazies.fifthBlock(this, 12);
    public final LazyValue lazyV13 = SlotLazies.fifthBlock(this, 13);
    public final LazyValue lazyV14 = SlotLazies.fifthBlock(this, 14);
    /**
     * The V series has no gaps or reordering. Each fifthBlock index from 0 to 29 appears once, in
     * sequence.
     */
    public final LazyValue lazyV15 = SlotLazies.fifthBlock(this, 15);
    public final LazyValue lazyV16 = SlotLazies.fifthBlock(this, 16);
    public final LazyValue lazyV17 = SlotLazies.fifthBlock(this, 17);
    public final LazyValue lazyV18 = SlotLazies.fifthBlock(this, 18);
    public final LazyValue lazyV19 = SlotLazies.fifthBlock(this, 19);
    public final LazyValue lazyV20 = SlotLazies.fifthBlock(this, 20);
    public final LazyValue lazyV21 = SlotLazies.fifthBlock(this, 21);
    public final LazyValue lazyV22 = SlotLazies.fifthBlock(this, 22);
    public final LazyValue lazyV23 = SlotLazies.fifthBlock(this, 23);
    public final LazyValue lazyV24 = SlotLazies.fifthBlock(this, 24);
    public final LazyValue lazyV25 = SlotLazies.fifthBlock(this, 25);
    public final LazyValue lazyV26 = SlotLazies.fifthBlock(this, 26);
    public final LazyValue lazyV27 = SlotLazies.fifthBlock(this, 27);
    public final LazyValue lazyV28 = SlotLazies.fifthBlock(this, 28);
    /**
     * lazyV29 finishes the V series, which is the only place fifthBlock is called.
     */
    public final LazyValue lazyV29 = SlotLazies.fifthBlock(this, 29);

    /**
     * The W series uses SlotLazies.sixthBlock with indices 0 through 29 in ascending order. As
     * with V, the field suffix, the index and the creation position all line up.
     */
    public final LazyValue lazyW0 = SlotLazies.sixthBlock(this, 0);
    public final LazyValue lazyW1 = SlotLazies.sixthBlock(this, 1);
    public final LazyValue lazyW2 = SlotLazies.sixthBlock(this, 2);
    public final LazyValue lazyW3 = SlotLazies.sixthBlock(this, 3);
    public final LazyValue lazyW4 = SlotLazies.sixthBlock(this, 4);
    public final LazyValue lazyW5 = SlotLazies.sixthBlock(this, 5);
    public final LazyValue lazyW6 = SlotLazies.sixthBlock(this, 6);
    public final LazyValue lazyW7 = SlotLazies.sixthBlock(this, 7);
    public final LazyValue lazyW8 = SlotLazies.sixthBlock(this, 8);
    public final LazyValue lazyW9 = SlotLazies.sixthBlock(this, 9);
    public final LazyValue lazyW10 = SlotLazies.sixthBlock(this, 10);
    public final LazyValue lazyW11 = SlotLazies.sixthBlock(this, 11);
    public final LazyValue lazyW12 = SlotLazies.sixthBlock(this, 12);
    public final LazyValue lazyW13 = SlotLazies.sixthBlock(this, 13);
    public final LazyValue lazyW14 = SlotLazies.sixthBlock(this, 14);
    /**
     * Nothing in the W series is split or reordered. lazyW15 is created after lazyW14 and before
     * lazyW16.
     */
    public final LazyValue lazyW15 = SlotLazies.sixthBlock(this, 15);
    public final LazyValue lazyW16 = SlotLazies.sixthBlock(this, 16);
    public final LazyValue lazyW17 = SlotLazies.sixthBlock(this, 17);
    public final LazyValue lazyW18 = SlotLazies.sixthBlock(this, 18);
    public final LazyValue lazyW19 = SlotLazies.sixthBlock(this, 19);
    public final LazyValue lazyW20 = SlotLazies.sixthBlock(this, 20);
    public final LazyValue lazyW21 = SlotLazies.sixthBlock(this, 21);
    public final LazyValue lazyW22 = SlotLazies.sixthBlock(this, 22);
    public final LazyValue lazyW23 = SlotLazies.sixthBlock(this, 23);
    public final LazyValue lazyW24 = SlotLazies.sixthBlock(this, 24);
    public final LazyValue lazyW25 = SlotLazies.sixthBlock(this, 25);
    public final LazyValue lazyW26 = SlotLazies.sixthBlock(this, 26);
    public final LazyValue lazyW27 = SlotLazies.sixthBlock(this, 27);
    public final LazyValue lazyW28 = SlotLazies.sixthBlock(this, 28);
    /**
     * lazyW29 ends the W series. All SlotLazies series up to the sixth are now complete.
     */
    public final LazyValue lazyW29 = SlotLazies.sixthBlock(this, 29);

    /**
     * The X series uses SlotLazies.seventhBlock, but only for indices 0–7 and 10–29. Index 8 is
     * handled in the instance initializer block below lazyX7, and index 9 goes through Lazies.lazy
     * in deferredKb9. So no lazyX8 or lazyX9 field exists.
     */
    public final LazyValue lazyX0 = SlotLazies.seventhBlock(this, 0);
    public final LazyValue lazyX1 = SlotLazies.seventhBlock(this, 1);
    public final LazyValue lazyX2 = SlotLazies.seventhBlock(this, 2);
    public final LazyValue lazyX3 = SlotLazies.seventhBlock(this, 3);
    public final LazyValue lazyX4 = SlotLazies.seventhBlock(this, 4);
    public final LazyValue lazyX5 = SlotLazies.seventhBlock(this, 5);
    public final LazyValue lazyX6 = SlotLazies.seventhBlock(this, 6);
    /**
     * lazyX7 is the last factory-built X value before the gap. The anonymous initializer block
     * that follows runs at this exact point in construction, after lazyX7 and before deferredKb9.
     */
    public final LazyValue lazyX7 = SlotLazies.seventhBlock(this, 7);
    {
        // Built but not stored.
        Lazies.lazy(new SeventhBlockInitializer(this, 8));
    }
    /**
     * Index 9 of the seventh series is built by passing a SeventhBlockInitializer for this holder
     * and 9 straight to Lazies.lazy, not through SlotLazies.seventhBlock. Code that needs the
     * seventh-series value at 9 must read this field, since its name does not follow the lazyX
     * pattern. The SeventhBlockInitializer for index 8 in the block above is constructed just
     * before this one.
     */
    public final LazyValue deferredKb9 = Lazies.lazy(new SeventhBlockInitializer(this, 9));
    /**
     * The X series returns to SlotLazies.seventhBlock at index 10 and continues in ascending order
     * through 29.
     */
    public final LazyValue lazyX10 = SlotLazies.seventhBlock(this, 10);
    public final LazyValue lazyX11 = SlotLazies.seventhBlock(this, 11);
    public final LazyValue lazyX12 = SlotLazies.seventhBlock(this, 12);
    public final LazyValue lazyX13 = SlotLazies.seventhBlock(this, 13);
    public final LazyValue lazyX14 = SlotLazies.seventhBlock(this, 14);
    public final LazyValue lazyX15 = SlotLazies.seventhBlock(this, 15);
    public final LazyValue lazyX16 = SlotLazies.seventhBlock(this, 16);
    public final LazyValue lazyX17 = SlotLazies.seventhBlock(this, 17);
    public final LazyValue lazyX18 = SlotLazies.seventhBlock(this, 18);
    public final LazyValue lazyX19 = SlotLazies.seventhBlock(this, 19);
    public final LazyValue lazyX20 = SlotLazies.seventhBlock(this, 20);
    public final LazyValue lazyX21 = SlotLazies.seventhBlock(this, 21);
    public final LazyValue lazyX22 = SlotLazies.seventhBlock(this, 22);
    public final LazyValue lazyX23 = SlotLazies.seventhBlock(this, 23);
    public final LazyValue lazyX24 = SlotLazies.seventhBlock(this, 24);
    public final LazyValue lazyX25 = SlotLazies.seventhBlock(this, 25);
    public final LazyValue lazyX26 = SlotLazies.seventhBlock(this, 26);
    public final LazyValue lazyX27 = SlotLazies.seventhBlock(this, 27);
    public final LazyValue lazyX28 = SlotLazies.seventhBlock(this, 28);
    /**
     * lazyX29 ends the X series. Of indices 0 to 29, twenty-eight have lazyX fields, 9 lives in
     * deferredKb9, and 8 has no field.
     */
    public final LazyValue lazyX29 = SlotLazies.seventhBlock(this, 29);

    /**
     * The Y series uses SlotLazies.eighthBlock and covers indices 0 to 29 once each, in the
     * declared order 0–5, 9–11, 6–8, 12–29.
     */
    public final LazyValue lazyY0 = SlotLazies.eighthBlock(this, 0);
    public final LazyValue lazyY1 = SlotLazies.eighthBlock(this, 1);
    public final LazyValue lazyY2 = SlotLazies.eighthBlock(this, 2);
    public final LazyValue lazyY3 = SlotLazies.eighthBlock(this, 3);
    public final LazyValue lazyY4 = SlotLazies.eighthBlock(this, 4);
    public final LazyValue lazyY5 = SlotLazies.eighthBlock(this, 5);
    /**
     * eighthBlock(this, 9) runs here, before the calls for 6, 7 and 8. So lazyY6 to lazyY8 are
     * still null while indices 9 to 11 are being built.
     */
    public final LazyValue lazyY9 = SlotLazies.eighthBlock(this, 9);
    public final LazyValue lazyY10 = SlotLazies.eighthBlock(this, 10);
    public final LazyValue lazyY11 = SlotLazies.eighthBlock(this, 11);
    /**
     * Indices 6 to 8 of the Y series are created only after 9 to 11. The creation order around
     * here is Y5, Y9, Y10, Y11, Y6, Y7, Y8, Y12.
     */
    public final LazyValue lazyY6 = SlotLazies.eighthBlock(this, 6);
    public final LazyValue lazyY7 = SlotLazies.eighthBlock(this, 7);
    public final LazyValue lazyY8 = SlotLazies.eighthBlock(this, 8);
    /**
     * From index 12 the Y series is ascending through 29.
     */
    public final LazyValue lazyY12 = SlotLazies.eighthBlock(this, 12);
    public final LazyValue lazyY13 = SlotLazies.eighthBlock(this, 13);
    public final LazyValue lazyY14 = SlotLazies.eighthBlock(this, 14);
    public final LazyValue lazyY15 = SlotLazies.eighthBlock(this, 15);
    public final LazyValue lazyY16 = SlotLazies.eighthBlock(this, 16);
    public final LazyValue lazyY17 = SlotLazies.eighthBlock(this, 17);
    public final LazyValue lazyY18 = SlotLazies.eighthBlock(this, 18);
    public final LazyValue lazyY19 = SlotLazies.eighthBlock(this, 19);
    public final LazyValue lazyY20 = SlotLazies.eighthBlock(this, 20);
    public final LazyValue lazyY21 = SlotLazies.eighthBlock(this, 21);
    public final LazyValue lazyY22 = SlotLazies.eighthBlock(this, 22);
    public final LazyValue lazyY23 = SlotLazies.eighthBlock(this, 23);
    public final LazyValue lazyY24 = SlotLazies.eighthBlock(this, 24);
    public final LazyValue lazyY25 = SlotLazies.eighthBlock(this, 25);
    public final LazyValue lazyY26 = SlotLazies.eighthBlock(this, 26);
    public final LazyValue lazyY27 = SlotLazies.eighthBlock(this, 27);
    public final LazyValue lazyY28 = SlotLazies.eighthBlock(this, 28);
    public final LazyValue lazyY29 = SlotLazies.eighthBlock(this, 29);

    /**
     * The Z series uses SlotLazies.ninthBlock with indices 0 through 29 in ascending order, with
     * no gaps.
     */
    public final LazyValue lazyZ0 = SlotLazies.ninthBlock(this, 0);
    public final LazyValue lazyZ1 = SlotLazies.ninthBlock(this, 1);
    public final LazyValue lazyZ2 = SlotLazies.ninthBlock(this, 2);
    public final LazyValue lazyZ3 = SlotLazies.ninthBlock(this, 3);
    public final LazyValue lazyZ4 = SlotLazies.ninthBlock(this, 4);
    public final LazyValue lazyZ5 = SlotLazies.ninthBlock(this, 5);
    public final LazyValue lazyZ6 = SlotLazies.ninthBlock(this, 6);
    public final LazyValue lazyZ7 = SlotLazies.ninthBlock(this, 7);
    public final LazyValue lazyZ8 = SlotLazies.ninthBlock(this, 8);
    public final LazyValue lazyZ9 = SlotLazies.ninthBlock(this, 9);
    public final LazyValue lazyZ10 = SlotLazies.ninthBlock(this, 10);
    public final LazyValue lazyZ11 = SlotLazies.ninthBlock(this, 11);
    public final LazyValue lazyZ12 = SlotLazies.ninthBlock(this, 12);
    public final LazyValue lazyZ13 = SlotLazies.ninthBlock(this, 13);
    public final LazyValue lazyZ14 = SlotLazies.ninthBlock(this, 14);
    /**
     * The Z series has no interleaving, so lazyZ15 is the sixteenth ninthBlock call made during
     * construction.
     */
    public final LazyValue lazyZ15 = SlotLazies.ninthBlock(this, 15);
    public final LazyValue lazyZ16 = SlotLazies.ninthBlock(this, 16);
    public final LazyValue lazyZ17 = SlotLazies.ninthBlock(this, 17);
    public final LazyValue lazyZ18 = SlotLazies.ninthBlock(this, 18);
    public final LazyValue lazyZ19 = SlotLazies.ninthBlock(this, 19);
    public final LazyValue lazyZ20 = SlotLazies.ninthBlock(this, 20);
    public final LazyValue lazyZ21 = SlotLazies.ninthBlock(this, 21);
    public final LazyValue lazyZ22 = SlotLazies.ninthBlock(this, 22);
    public final LazyValue lazyZ23 = SlotLazies.ninthBlock(this, 23);
    public final LazyValue lazyZ24 = SlotLazies.ninthBlock(this, 24);
    public final LazyValue lazyZ25 = SlotLazies.ninthBlock(this, 25);
    public final LazyValue lazyZ26 = SlotLazies.ninthBlock(this, 26);
    public final LazyValue lazyZ27 = SlotLazies.ninthBlock(this, 27);
    public final LazyValue lazyZ28 = SlotLazies.ninthBlock(this, 28);
    /**
     * lazyZ29 ends the Z series, the last SlotLazies series that is declared in one contiguous
     * ascending run.
     */
    public final LazyValue lazyZ29 = SlotLazies.ninthBlock(this, 29);

    /**
     * The A series uses SlotLazies.tenthBlock in groups of three, declared out of index order. The
     * order is 0–2, 6–8, 3–5, 12–14, 18–19, then 20 in the block below, then 21 in deferredNb21,
     * then 22–23, 27–29, 24–26, 9–11, 15–17. Indices 20 and 21 get no lazyA field.
     */
    public final LazyValue lazyA0 = SlotLazies.tenthBlock(this, 0);
    public final LazyValue lazyA1 = SlotLazies.tenthBlock(this, 1);
    public final LazyValue lazyA2 = SlotLazies.tenthBlock(this, 2);
    /**
     * tenthBlock(this, 6) runs before tenthBlock(this, 3). While indices 6 to 8 are being built,
     * lazyA3 to lazyA5 are still null.
     */
    public final LazyValue lazyA6 = SlotLazies.tenthBlock(this, 6);
    public final LazyValue lazyA7 = SlotLazies.tenthBlock(this, 7);
    public final LazyValue lazyA8 = SlotLazies.tenthBlock(this, 8);
    public final LazyValue lazyA3 = SlotLazies.tenthBlock(this, 3);
    public final LazyValue lazyA4 = SlotLazies.tenthBlock(this, 4);
    public final LazyValue lazyA5 = SlotLazies.tenthBlock(this, 5);
    /**
     * Indices 12 to 14 are created here, ahead of 9 to 11, which are declared near the end of the
     * A series.
     */
    public final LazyValue lazyA12 = SlotLazies.tenthBlock(this, 12);
    public final LazyValue lazyA13 = SlotLazies.tenthBlock(this, 13);
    public final LazyValue lazyA14 = SlotLazies.tenthBlock(this, 14);
    public final LazyValue lazyA18 = SlotLazies.tenthBlock(this, 18);
    /**
     * lazyA19 is the last factory-built A value before indices 20 and 21. The initializer block
     * that follows is placed between this field and deferredNb21, and runs at that point.
     */
    public final LazyValue lazyA19 = SlotLazies.tenthBlock(this, 19);
    {
        // Built but not stored.
        Lazies.lazy(new TenthBlockInitializer(this, 20));
    }
    /**
     * Index 21 of the tenth series is built by passing a TenthBlockInitializer for this holder and
     * 21 straight to Lazies.lazy, not through SlotLazies.tenthBlock. The TenthBlockInitializer for
     * index 20 in the block above is constructed just before it. Callers reach index 21 only
     * through this field, whose name differs from the lazyA pattern.
     */
    public final LazyValue deferredNb21 = Lazies.lazy(new TenthBlockInitializer(this, 21));
    /**
     * The A series returns to tenthBlock with 22 and 23. Then 27 to 29 come before 24 to 26.
     */
    public final LazyValue lazyA22 = SlotLazies.tenthBlock(this, 22);
    public final LazyValue lazyA23 = SlotLazies.tenthBlock(this, 23);
    public final LazyValue lazyA27 = SlotLazies.tenthBlock(this, 27);
    public final LazyValue lazyA28 = SlotLazies.tenthBlock(this, 28);
    public final LazyValue lazyA29 = SlotLazies.tenthBlock(this, 29);
    public final LazyValue lazyA24 = SlotLazies.tenthBlock(this, 24);
    public final LazyValue lazyA25 = SlotLazies.tenthBlock(this, 25);
    public final LazyValue lazyA26 = SlotLazies.tenthBlock(this, 26);
    /**
     * Indices 9 to 11 are among the last tenthBlock calls, made after every A index from 12 to 29
     * except 15 to 17, which come next.
     */
    public final LazyValue lazyA9 = SlotLazies.tenthBlock(this, 9);
    public final LazyValue lazyA10 = SlotLazies.tenthBlock(this, 10);
    public final LazyValue lazyA11 = SlotLazies.tenthBlock(this, 11);
    public final LazyValue lazyA15 = SlotLazies.tenthBlock(this, 15);
    public final LazyValue lazyA16 = SlotLazies.tenthBlock(this, 16);
    /**
     * lazyA17 completes the A series. Every tenthBlock index from 0 to 29 except 20 and 21 now has
     * an A field.
     */
    public final LazyValue lazyA17 = SlotLazies.tenthBlock(this, 17);

    /**
     * The S series uses SlotLazies.eleventhBlock. Indices 3 to 29 are declared here, in the order
     * 3–5, 9–11, 6–8, 12–29. Indices 0 to 2 are declared far below, among the Extra eighth-series
     * fields, so their eleventhBlock calls come after most ExtraSlotLazies calls.
     */
    public final LazyValue lazyS3 = SlotLazies.eleventhBlock(this, 3);
    public final LazyValue lazyS4 = SlotLazies.eleventhBlock(this, 4);
    public final LazyValue lazyS5 = SlotLazies.eleventhBlock(this, 5);
    /**
     * eleventhBlock(this, 9) runs before eleventhBlock(this, 6), the same three-by-three swap used
     * in the Y series.
     */
    public final LazyValue lazyS9 = SlotLazies.eleventhBlock(this, 9);
    public final LazyValue lazyS10 = SlotLazies.eleventhBlock(this, 10);
    public final LazyValue lazyS11 = SlotLazies.eleventhBlock(this, 11);
    public final LazyValue lazyS6 = SlotLazies.eleventhBlock(this, 6);
    public final LazyValue lazyS7 = SlotLazies.eleventhBlock(this, 7);
    public final LazyValue lazyS8 = SlotLazies.eleventhBlock(this, 8);
    /**
     * From index 12 the S series runs in ascending order through 29.
     */
    public final LazyValue lazyS12 = SlotLazies.eleventhBlock(this, 12);
    public final LazyValue lazyS13 = SlotLazies.eleventhBlock(this, 13);
    public final LazyValue lazyS14 = SlotLazies.eleventhBlock(this, 14);
    public final LazyValue lazyS15 = SlotLazies.eleventhBlock(this, 15);
    public final LazyValue lazyS16 = SlotLazies.eleventhBlock(this, 16);
    public final LazyValue lazyS17 = SlotLazies.eleventhBlock(this, 17);
    public final LazyValue lazyS18 = SlotLazies.eleventhBlock(this, 18);
    public final LazyValue lazyS19 = SlotLazies.eleventhBlock(this, 19);
    public final LazyValue lazyS20 = SlotLazies.eleventhBlock(this, 20);
    public final LazyValue lazyS21 = SlotLazies.eleventhBlock(this, 21);
    public final LazyValue lazyS22 = SlotLazies.eleventhBlock(this, 22);
    public final LazyValue lazyS23 = SlotLazies.eleventhBlock(this, 23);
    public final LazyValue lazyS24 = SlotLazies.eleventhBlock(this, 24);
    public final LazyValue lazyS25 = SlotLazies.eleventhBlock(this, 25);
    public final LazyValue lazyS26 = SlotLazies.eleventhBlock(this, 26);
    public final LazyValue lazyS27 = SlotLazies.eleventhBlock(this, 27);
    public final LazyValue lazyS28 = SlotLazies.eleventhBlock(this, 28);
    /**
     * lazyS29 is the last S field in this run. lazyS0 to lazyS2 are still null and stay so until
     * the Extra eighth series reaches index 8.
     */
    public final LazyValue lazyS29 = SlotLazies.eleventhBlock(this, 29);

    /**
     * The enumF series calls ExtraSlotLazies.firstBlock, a different factory from
     * SlotLazies.firstBlock. So enumF3 and lazyE3 share an index argument but come from separate
     * calls. The declared order is 3–8, 0–2, 12–14, 9–11, 18–19, then 20 in the block below, 15 in
     * deferredPb15, then 16–17 and 21–29.
     */
    public final LazyValue enumF3 = ExtraSlotLazies.firstBlock(this, 3);
    public final LazyValue enumF4 = ExtraSlotLazies.firstBlock(this, 4);
    public final LazyValue enumF5 = ExtraSlotLazies.firstBlock(this, 5);
    public final LazyValue enumF6 = ExtraSlotLazies.firstBlock(this, 6);
    public final LazyValue enumF7 = ExtraSlotLazies.firstBlock(this, 7);
    public final LazyValue enumF8 = ExtraSlotLazies.firstBlock(this, 8);
    /**
     * Indices 0 to 2 of this series are created after 3 to 8. For example,
     * ExtraSlotLazies.firstBlock(this, 8) runs before ExtraSlotLazies.firstBlock(this, 0).
     */
    public final LazyValue enumF0 = ExtraSlotLazies.firstBlock(this, 0);
    public final LazyValue enumF1 = ExtraSlotLazies.firstBlock(this, 1);
    public final LazyValue enumF2 = ExtraSlotLazies.firstBlock(this, 2);
    public final LazyValue enumF12 = ExtraSlotLazies.firstBlock(this, 12);
    public final LazyValue enumF13 = ExtraSlotLazies.firstBlock(this, 13);
    public final LazyValue enumF14 = ExtraSlotLazies.firstBlock(this, 14);
    /**
     * Indices 9 to 11 follow 12 to 14 in the enumF series, so enumF12 to enumF14 are already
     * assigned when these three calls run.
     */
    public final LazyValue enumF9 = ExtraSlotLazies.firstBlock(this, 9);
    public final LazyValue enumF10 = ExtraSlotLazies.firstBlock(this, 10);
    public final LazyValue enumF11 = ExtraSlotLazies.firstBlock(this, 11);
    public final LazyValue enumF18 = ExtraSlotLazies.firstBlock(this, 18);
    /**
     * enumF19 is the last factory-built value before the initializer block. That block sits
     * between this field and deferredPb15 and runs at that point.
     */
    public final LazyValue enumF19 = ExtraSlotLazies.firstBlock(this, 19);
    {
        // Built but not stored.
        Lazies.lazy(new ExtraFirstBlockInitializer(this, 20));
    }
    /**
     * Index 15 of the Extra first series is built by passing an ExtraFirstBlockInitializer for
     * this holder and 15 straight to Lazies.lazy. Unlike the seventh and tenth SlotLazies series,
     * the neighbouring initializer block here handles index 20, not the index just below 15. No
     * enumF15 or enumF20 field exists, so callers need this field for 15.
     */
    public final LazyValue deferredPb15 = Lazies.lazy(new ExtraFirstBlockInitializer(this, 15));
    /**
     * The enumF series returns to ExtraSlotLazies.firstBlock for 16 and 17, then 21 to 29 in
     * ascending order.
     */
    public final LazyValue enumF16 = ExtraSlotLazies.firstBlock(this, 16);
    public final LazyValue enumF17 = ExtraSlotLazies.firstBlock(this, 17);
    public final LazyValue enumF21 = ExtraSlotLazies.firstBlock(this, 21);
    public final LazyValue enumF22 = ExtraSlotLazies.firstBlock(this, 22);
    public final LazyValue enumF23 = ExtraSlotLazies.firstBlock(this, 23);
    public final LazyValue enumF24 = ExtraSlotLazies.firstBlock(this, 24);
    public final LazyValue enumF25 = ExtraSlotLazies.firstBlock(this, 25);
    public final LazyValue enumF26 = ExtraSlotLazies.firstBlock(this, 26);
    public final LazyValue enumF27 = ExtraSlotLazies.firstBlock(this, 27);
    public final LazyValue enumF28 = ExtraSlotLazies.firstBlock(this, 28);
    public final LazyValue enumF29 = ExtraSlotLazies.firstBlock(this, 29);

    /**
     * The enumV series uses ExtraSlotLazies.secondBlock and covers all thirty indices. The
     * declared order is 3–5, 0–2, 6–11, 15–17, 21–29, 18–20, 12–14.
     */
    public final LazyValue enumV3 = ExtraSlotLazies.secondBlock(this, 3);
    public final LazyValue enumV4 = ExtraSlotLazies.secondBlock(this, 4);
    public final LazyValue enumV5 = ExtraSlotLazies.secondBlock(this, 5);
    public final LazyValue enumV0 = ExtraSlotLazies.secondBlock(this, 0);
    public final LazyValue enumV1 = ExtraSlotLazies.secondBlock(this, 1);
    public final LazyValue enumV2 = ExtraSlotLazies.secondBlock(this, 2);
    public final LazyValue enumV6 = ExtraSlotLazies.secondBlock(this, 6);
    public final LazyValue enumV7 = ExtraSlotLazies.secondBlock(this, 7);
    public final LazyValue enumV8 = ExtraSlotLazies.secondBlock(this, 8);
    public final LazyValue enumV9 = ExtraSlotLazies.secondBlock(this, 9);
    public final LazyValue enumV10 = ExtraSlotLazies.secondBlock(this, 10);
    public final LazyValue enumV11 = ExtraSlotLazies.secondBlock(this, 11);
    /**
     * Indices 15 to 17 run here, before 12 to 14, which are the last secondBlock calls of this
     * series.
     */
    public final LazyValue enumV15 = ExtraSlotLazies.secondBlock(this, 15);
    public final LazyValue enumV16 = ExtraSlotLazies.secondBlock(this, 16);
    public final LazyValue enumV17 = ExtraSlotLazies.secondBlock(this, 17);
    public final LazyValue enumV21 = ExtraSlotLazies.secondBlock(this, 21);
    public final LazyValue enumV22 = ExtraSlotLazies.secondBlock(this, 22);
    public final LazyValue enumV23 = ExtraSlotLazies.secondBlock(this, 23);
    public final LazyValue enumV24 = ExtraSlotLazies.secondBlock(this, 24);
    public final LazyValue enumV25 = ExtraSlotLazies.secondBlock(this, 25);
    public final LazyValue enumV26 = ExtraSlotLazies.secondBlock(this, 26);
    public final LazyValue enumV27 = ExtraSlotLazies.secondBlock(this, 27);
    public final LazyValue enumV28 = ExtraSlotLazies.secondBlock(this, 28);
    public final LazyValue enumV29 = ExtraSlotLazies.secondBlock(this, 29);
    /**
     * Indices 18 to 20 come after 29, so the enumV creation order ends 27, 28, 29, 18, 19, 20, 12,
     * 13, 14.
     */
    public final LazyValue enumV18 = ExtraSlotLazies.secondBlock(this, 18);
    public final LazyValue enumV19 = ExtraSlotLazies.secondBlock(this, 19);
    public final LazyValue enumV20 = ExtraSlotLazies.secondBlock(this, 20);
    public final LazyValue enumV12 = ExtraSlotLazies.secondBlock(this, 12);
    public final LazyValue enumV13 = ExtraSlotLazies.secondBlock(this, 13);
    public final LazyValue enumV14 = ExtraSlotLazies.secondBlock(this, 14);

    /**
     * The enumW series uses ExtraSlotLazies.thirdBlock and covers all thirty indices. Its only
     * reordering is 15–17 ahead of 12–14.
     */
    public final LazyValue enumW0 = ExtraSlotLazies.thirdBlock(this, 0);
    public final LazyValue enumW1 = ExtraSlotLazies.thirdBlock(this, 1);
    public final LazyValue enumW2 = ExtraSlotLazies.thirdBlock(this, 2);
    public final LazyValue enumW3 = ExtraSlotLazies.thirdBlock(this, 3);
    public final LazyValue enumW4 = ExtraSlotLazies.thirdBlock(this, 4);
    public final LazyValue enumW5 = ExtraSlotLazies.thirdBlock(this, 5);
    public final LazyValue enumW6 = ExtraSlotLazies.thirdBlock(this, 6);
    public final LazyValue enumW7 = ExtraSlotLazies.thirdBlock(this, 7);
    public final LazyValue enumW8 = ExtraSlotLazies.thirdBlock(this, 8);
    public final LazyValue enumW9 = ExtraSlotLazies.thirdBlock(this, 9);
    public final LazyValue enumW10 = ExtraSlotLazies.thirdBlock(this, 10);
    public final LazyValue enumW11 = ExtraSlotLazies.thirdBlock(this, 11);
    public final LazyValue enumW15 = ExtraSlotLazies.thirdBlock(this, 15);
    public final LazyValue enumW16 = ExtraSlotLazies.thirdBlock(this, 16);
    public final LazyValue enumW17 = ExtraSlotLazies.thirdBlock(this, 17);
    /**
     * enumW12 to enumW14 are created after enumW15 to enumW17. Within each group of three, the
     * order stays ascending.
     */
    public final LazyValue enumW12 = ExtraSlotLazies.thirdBlock(this, 12);
    public final LazyValue enumW13 = ExtraSlotLazies.thirdBlock(this, 13);
    public final LazyValue enumW14 = ExtraSlotLazies.thirdBlock(this, 14);
    /**
     * From index 18 the enumW series is ascending through 29.
     */
    public final LazyValue enumW18 = ExtraSlotLazies.thirdBlock(this, 18);
    public final LazyValue enumW19 = ExtraSlotLazies.thirdBlock(this, 19);
    public final LazyValue enumW20 = ExtraSlotLazies.thirdBlock(this, 20);
    public final LazyValue enumW21 = ExtraSlotLazies.thirdBlock(this, 21);
    public final LazyValue enumW22 = ExtraSlotLazies.thirdBlock(this, 22);
    public final LazyValue enumW23 = ExtraSlotLazies.thirdBlock(this, 23);
    public final LazyValue enumW24 = ExtraSlotLazies.thirdBlock(this, 24);
    public final LazyValue enumW25 = ExtraSlotLazies.thirdBlock(this, 25);
    public final LazyValue enumW26 = ExtraSlotLazies.thirdBlock(this, 26);
    public final LazyValue enumW27 = ExtraSlotLazies.thirdBlock(this, 27);
    public final LazyValue enumW28 = ExtraSlotLazies.thirdBlock(this, 28);
    public final LazyValue enumW29 = ExtraSlotLazies.thirdBlock(this, 29);

    /**
     * The enumX series uses ExtraSlotLazies.fourthBlock. Its order here is 0–5, 9–11, 6–8, 12–23,
     * 27–29. Indices 24 to 26 are declared inside the enumY series below, so they run after enumY0
     * to enumY2.
     */
    public final LazyValue enumX0 = ExtraSlotLazies.fourthBlock(this, 0);
    public final LazyValue enumX1 = ExtraSlotLazies.fourthBlock(this, 1);
    public final LazyValue enumX2 = ExtraSlotLazies.fourthBlock(this, 2);
    public final LazyValue enumX3 = ExtraSlotLazies.fourthBlock(this, 3);
    public final LazyValue enumX4 = ExtraSlotLazies.fourthBlock(this, 4);
    public final LazyValue enumX5 = ExtraSlotLazies.fourthBlock(this, 5);
    public final LazyValue enumX9 = ExtraSlotLazies.fourthBlock(this, 9);
    public final LazyValue enumX10 = ExtraSlotLazies.fourthBlock(this, 10);
    public final LazyValue enumX11 = ExtraSlotLazies.fourthBlock(this, 11);
    public final LazyValue enumX6 = ExtraSlotLazies.fourthBlock(this, 6);
    public final LazyValue enumX7 = ExtraSlotLazies.fourthBlock(this, 7);
    public final LazyValue enumX8 = ExtraSlotLazies.fourthBlock(this, 8);
    public final LazyValue enumX12 = ExtraSlotLazies.fourthBlock(this, 12);
    public final LazyValue enumX13 = ExtraSlotLazies.fourthBlock(this, 13);
    public final LazyValue enumX14 = ExtraSlotLazies.fourthBlock(this, 14);
    public final LazyValue enumX15 = ExtraSlotLazies.fourthBlock(this, 15);
    public final LazyValue enumX16 = ExtraSlotLazies.fourthBlock(this, 16);
    public final LazyValue enumX17 = ExtraSlotLazies.fourthBlock(this, 17);
    public final LazyValue enumX18 = ExtraSlotLazies.fourthBlock(this, 18);
    public final LazyValue enumX19 = ExtraSlotLazies.fourthBlock(this, 19);
    public final LazyValue enumX20 = ExtraSlotLazies.fourthBlock(this, 20);
    public final LazyValue enumX21 = ExtraSlotLazies.fourthBlock(this, 21);
    public final LazyValue enumX22 = ExtraSlotLazies.fourthBlock(this, 22);
    public final LazyValue enumX23 = ExtraSlotLazies.fourthBlock(this, 23);
    /**
     * Indices 27 to 29 run here, ahead of 24 to 26, whose calls come only after six fifth-series
     * calls.
     */
    public final LazyValue enumX27 = ExtraSlotLazies.fourthBlock(this, 27);
    public final LazyValue enumX28 = ExtraSlotLazies.fourthBlock(this, 28);
    public final LazyValue enumX29 = ExtraSlotLazies.fourthBlock(this, 29);

    /**
     * The enumY series uses ExtraSlotLazies.fifthBlock and is interleaved with two other series.
     * Here come Y3–5, Y0–2, then X24–26, then Y6–8, 12–14, 18–20, 15–17, 9–11, 24–26. Y27–29 and
     * Y21–23 are declared inside the enumZ series.
     */
    public final LazyValue enumY3 = ExtraSlotLazies.fifthBlock(this, 3);
    public final LazyValue enumY4 = ExtraSlotLazies.fifthBlock(this, 4);
    public final LazyValue enumY5 = ExtraSlotLazies.fifthBlock(this, 5);
    public final LazyValue enumY0 = ExtraSlotLazies.fifthBlock(this, 0);
    public final LazyValue enumY1 = ExtraSlotLazies.fifthBlock(this, 1);
    public final LazyValue enumY2 = ExtraSlotLazies.fifthBlock(this, 2);
    /**
     * The three remaining Extra fourth-series slots, 24 to 26, sit here. So fourthBlock(this, 24)
     * runs after fifthBlock(this, 2) and before fifthBlock(this, 6), and the enumX series
     * completes only at this point.
     */
    public final LazyValue enumX24 = ExtraSlotLazies.fourthBlock(this, 24);
    public final LazyValue enumX25 = ExtraSlotLazies.fourthBlock(this, 25);
    public final LazyValue enumX26 = ExtraSlotLazies.fourthBlock(this, 26);
    public final LazyValue enumY6 = ExtraSlotLazies.fifthBlock(this, 6);
    public final LazyValue enumY7 = ExtraSlotLazies.fifthBlock(this, 7);
    public final LazyValue enumY8 = ExtraSlotLazies.fifthBlock(this, 8);
    public final LazyValue enumY12 = ExtraSlotLazies.fifthBlock(this, 12);
    public final LazyValue enumY13 = ExtraSlotLazies.fifthBlock(this, 13);
    public final LazyValue enumY14 = ExtraSlotLazies.fifthBlock(this, 14);
    /**
     * Indices 18 to 20 of the fifth series run before 15 to 17, and both run before 9 to 11.
     */
    public final LazyValue enumY18 = ExtraSlotLazies.fifthBlock(this, 18);
    public final LazyValue enumY19 = ExtraSlotLazies.fifthBlock(this, 19);
    public final LazyValue enumY20 = ExtraSlotLazies.fifthBlock(this, 20);
    public final LazyValue enumY15 = ExtraSlotLazies.fifthBlock(this, 15);
    public final LazyValue enumY16 = ExtraSlotLazies.fifthBlock(this, 16);
    public final LazyValue enumY17 = ExtraSlotLazies.fifthBlock(this, 17);
    public final LazyValue enumY9 = ExtraSlotLazies.fifthBlock(this, 9);
    public final LazyValue enumY10 = ExtraSlotLazies.fifthBlock(this, 10);
    public final LazyValue enumY11 = ExtraSlotLazies.fifthBlock(this, 11);
    /**
     * enumY24 to enumY26 are the last fifth-series values in this run. Indices 21 to 23 and 27 to
     * 29 are still null until they are reached within the sixth series.
     */
    public final LazyValue enumY24 = ExtraSlotLazies.fifthBlock(this, 24);
    public final LazyValue enumY25 = ExtraSlotLazies.fifthBlock(this, 25);
    public final LazyValue enumY26 = ExtraSlotLazies.fifthBlock(this, 26);

    /**
     * The enumZ series uses ExtraSlotLazies.sixthBlock in the order 6–11, 15–16, then 17 in the
     * block below, 21 in deferredUb21, then 22–26, 18–20, 3–5, 12–14, 0–2. After six fifth-series
     * fields come 27–29. No enumZ17 or enumZ21 field exists.
     */
    public final LazyValue enumZ6 = ExtraSlotLazies.sixthBlock(this, 6);
    public final LazyValue enumZ7 = ExtraSlotLazies.sixthBlock(this, 7);
    public final LazyValue enumZ8 = ExtraSlotLazies.sixthBlock(this, 8);
    public final LazyValue enumZ9 = ExtraSlotLazies.sixthBlock(this, 9);
    public final LazyValue enumZ10 = ExtraSlotLazies.sixthBlock(this, 10);
    public final LazyValue enumZ11 = ExtraSlotLazies.sixthBlock(this, 11);
    public final LazyValue enumZ15 = ExtraSlotLazies.sixthBlock(this, 15);
    /**
     * enumZ16 is the last factory-built value before the initializer block, which runs between
     * this field and deferredUb21.
     */
    public final LazyValue enumZ16 = ExtraSlotLazies.sixthBlock(this, 16);
    {
        // Built but not stored.
        Lazies.lazy(new ExtraSixthBlockInitializer(this, 17));
    }
    /**
     * Index 21 of the Extra sixth series is built by passing an ExtraSixthBlockInitializer for
     * this holder and 21 straight to Lazies.lazy. The ExtraSixthBlockInitializer for index 17 in
     * the block above is constructed just before it. Indices 18 to 20 are still null at this
     * point, because they are declared after 22 to 26.
     */
    public final LazyValue deferredUb21 = Lazies.lazy(new ExtraSixthBlockInitializer(this, 21));
    public final LazyValue enumZ22 = ExtraSlotLazies.sixthBlock(this, 22);
    public final LazyValue enumZ23 = ExtraSlotLazies.sixthBlock(this, 23);
    public final LazyValue enumZ24 = ExtraSlotLazies.sixthBlock(this, 24);
    public final LazyValue enumZ25 = ExtraSlotLazies.sixthBlock(this, 25);
    public final LazyValue enumZ26 = ExtraSlotLazies.sixthBlock(this, 26);
    /**
     * Indices 18 to 20 of the sixth series are created after 22 to 26, the same swap of
     * neighbouring groups used elsewhere in this class.
     */
    public final LazyValue enumZ18 = ExtraSlotLazies.sixthBlock(this, 18);
    public final LazyValue enumZ19 = ExtraSlotLazies.sixthBlock(this, 19);
    public final LazyValue enumZ20 = ExtraSlotLazies.sixthBlock(this, 20);
    public final LazyValue enumZ3 = ExtraSlotLazies.sixthBlock(this, 3);
    public final LazyValue enumZ4 = ExtraSlotLazies.sixthBlock(this, 4);
    public final LazyValue enumZ5 = ExtraSlotLazies.sixthBlock(this, 5);
    public final LazyValue enumZ12 = ExtraSlotLazies.sixthBlock(this, 12);
    public final LazyValue enumZ13 = ExtraSlotLazies.sixthBlock(this, 13);
    public final LazyValue enumZ14 = ExtraSlotLazies.sixthBlock(this, 14);
    /**
     * Indices 0 to 2 are among the last sixth-series calls, made after every other sixth-series
     * index except 27 to 29.
     */
    public final LazyValue enumZ0 = ExtraSlotLazies.sixthBlock(this, 0);
    public final LazyValue enumZ1 = ExtraSlotLazies.sixthBlock(this, 1);
    public final LazyValue enumZ2 = ExtraSlotLazies.sixthBlock(this, 2);
    /**
     * The last six Extra fifth-series slots, 27–29 and then 21–23, are created here. They run
     * after enumZ0 to enumZ2 and before enumZ27, so fifthBlock and sixthBlock calls alternate
     * around this point.
     */
    public final LazyValue enumY27 = ExtraSlotLazies.fifthBlock(this, 27);
    public final LazyValue enumY28 = ExtraSlotLazies.fifthBlock(this, 28);
    public final LazyValue enumY29 = ExtraSlotLazies.fifthBlock(this, 29);
    public final LazyValue enumY21 = ExtraSlotLazies.fifthBlock(this, 21);
    public final LazyValue enumY22 = ExtraSlotLazies.fifthBlock(this, 22);
    public final LazyValue enumY23 = ExtraSlotLazies.fifthBlock(this, 23);
    /**
     * enumZ27 to enumZ29 complete the Extra sixth series, with 17 and 21 covered only by the
     * initializer block and deferredUb21.
     */
    public final LazyValue enumZ27 = ExtraSlotLazies.sixthBlock(this, 27);
    public final LazyValue enumZ28 = ExtraSlotLazies.sixthBlock(this, 28);
    public final LazyValue enumZ29 = ExtraSlotLazies.sixthBlock(this, 29);

    /**
     * The enumA series uses ExtraSlotLazies.seventhBlock in the order 6–11, 3–5, 0–2, 12–23,
     * 27–29. Then the first three Extra eighth-series fields run, and only then seventh-series
     * indices 24–26.
     */
    public final LazyValue enumA6 = ExtraSlotLazies.seventhBlock(this, 6);
    public final LazyValue enumA7 = ExtraSlotLazies.seventhBlock(this, 7);
    public final LazyValue enumA8 = ExtraSlotLazies.seventhBlock(this, 8);
    public final LazyValue enumA9 = ExtraSlotLazies.seventhBlock(this, 9);
    public final LazyValue enumA10 = ExtraSlotLazies.seventhBlock(this, 10);
    public final LazyValue enumA11 = ExtraSlotLazies.seventhBlock(this, 11);
    public final LazyValue enumA3 = ExtraSlotLazies.seventhBlock(this, 3);
    public final LazyValue enumA4 = ExtraSlotLazies.seventhBlock(this, 4);
    public final LazyValue enumA5 = ExtraSlotLazies.seventhBlock(this, 5);
    /**
     * Indices 0 to 2 of the Extra seventh series run after 3 to 11, so enumA0 is the tenth
     * seventhBlock call made here, not the first.
     */
    public final LazyValue enumA0 = ExtraSlotLazies.seventhBlock(this, 0);
    public final LazyValue enumA1 = ExtraSlotLazies.seventhBlock(this, 1);
    public final LazyValue enumA2 = ExtraSlotLazies.seventhBlock(this, 2);
    public final LazyValue enumA12 = ExtraSlotLazies.seventhBlock(this, 12);
    public final LazyValue enumA13 = ExtraSlotLazies.seventhBlock(this, 13);
    public final LazyValue enumA14 = ExtraSlotLazies.seventhBlock(this, 14);
    public final LazyValue enumA15 = ExtraSlotLazies.seventhBlock(this, 15);
    public final LazyValue enumA16 = ExtraSlotLazies.seventhBlock(this, 16);
    public final LazyValue enumA17 = ExtraSlotLazies.seventhBlock(this, 17);
    public final LazyValue enumA18 = ExtraSlotLazies.seventhBlock(this, 18);
    public final LazyValue enumA19 = ExtraSlotLazies.seventhBlock(this, 19);
    public final LazyValue enumA20 = ExtraSlotLazies.seventhBlock(this, 20);
    public final LazyValue enumA21 = ExtraSlotLazies.seventhBlock(this, 21);
    public final LazyValue enumA22 = ExtraSlotLazies.seventhBlock(this, 22);
    public final LazyValue enumA23 = ExtraSlotLazies.seventhBlock(this, 23);
    public final LazyValue enumA27 = ExtraSlotLazies.seventhBlock(this, 27);
    public final LazyValue enumA28 = ExtraSlotLazies.seventhBlock(this, 28);
    public final LazyValue enumA29 = ExtraSlotLazies.seventhBlock(this, 29);
    /**
     * Extra eighth-series indices 0 to 2 are created here, in the middle of the seventh series.
     * ExtraSlotLazies.eighthBlock(this, 0) therefore runs before
     * ExtraSlotLazies.seventhBlock(this, 24).
     */
    public final LazyValue enumB0 = ExtraSlotLazies.eighthBlock(this, 0);
    public final LazyValue enumB1 = ExtraSlotLazies.eighthBlock(this, 1);
    public final LazyValue enumB2 = ExtraSlotLazies.eighthBlock(this, 2);
    /**
     * enumA24 to enumA26 complete the Extra seventh series, after enumB0 to enumB2 are already
     * assigned.
     */
    public final LazyValue enumA24 = ExtraSlotLazies.seventhBlock(this, 24);
    public final LazyValue enumA25 = ExtraSlotLazies.seventhBlock(this, 25);
    public final LazyValue enumA26 = ExtraSlotLazies.seventhBlock(this, 26);

    /**
     * The enumB series continues with ExtraSlotLazies.eighthBlock in the order 3–5, 9–11, 6–8.
     * Then three SlotLazies eleventh-series fields run, followed by 12–29.
     */
    public final LazyValue enumB3 = ExtraSlotLazies.eighthBlock(this, 3);
    public final LazyValue enumB4 = ExtraSlotLazies.eighthBlock(this, 4);
    public final LazyValue enumB5 = ExtraSlotLazies.eighthBlock(this, 5);
    public final LazyValue enumB9 = ExtraSlotLazies.eighthBlock(this, 9);
    public final LazyValue enumB10 = ExtraSlotLazies.eighthBlock(this, 10);
    public final LazyValue enumB11 = ExtraSlotLazies.eighthBlock(this, 11);
    public final LazyValue enumB6 = ExtraSlotLazies.eighthBlock(this, 6);
    public final LazyValue enumB7 = ExtraSlotLazies.eighthBlock(this, 7);
    public final LazyValue enumB8 = ExtraSlotLazies.eighthBlock(this, 8);
    /**
     * lazyS0 to lazyS2 come from SlotLazies.eleventhBlock but sit among ExtraSlotLazies
     * eighth-series fields. These are the last SlotLazies calls in construction order, made after
     * ExtraSlotLazies.eighthBlock(this, 8) and before ExtraSlotLazies.eighthBlock(this, 12). With
     * them, every S index from 0 to 29 is assigned.
     */
    public final LazyValue lazyS0 = SlotLazies.eleventhBlock(this, 0);
    public final LazyValue lazyS1 = SlotLazies.eleventhBlock(this, 1);
    public final LazyValue lazyS2 = SlotLazies.eleventhBlock(this, 2);
    /**
     * From index 12 the enumB series is ascending through 29. It is the last series built through
     * ExtraSlotLazies.
     */
    public final LazyValue enumB12 = ExtraSlotLazies.eighthBlock(this, 12);
    public final LazyValue enumB13 = ExtraSlotLazies.eighthBlock(this, 13);
    public final LazyValue enumB14 = ExtraSlotLazies.eighthBlock(this, 14);
    public final LazyValue enumB15 = ExtraSlotLazies.eighthBlock(this, 15);
    public final LazyValue enumB16 = ExtraSlotLazies.eighthBlock(this, 16);
    public final LazyValue enumB17 = ExtraSlotLazies.eighthBlock(this, 17);
    public final LazyValue enumB18 = ExtraSlotLazies.eighthBlock(this, 18);
    public final LazyValue enumB19 = ExtraSlotLazies.eighthBlock(this, 19);
    public final LazyValue enumB20 = ExtraSlotLazies.eighthBlock(this, 20);
    public final LazyValue enumB21 = ExtraSlotLazies.eighthBlock(this, 21);
    public final LazyValue enumB22 = ExtraSlotLazies.eighthBlock(this, 22);
    public final LazyValue enumB23 = ExtraSlotLazies.eighthBlock(this, 23);
    public final LazyValue enumB24 = ExtraSlotLazies.eighthBlock(this, 24);
    public final LazyValue enumB25 = ExtraSlotLazies.eighthBlock(this, 25);
    public final LazyValue enumB26 = ExtraSlotLazies.eighthBlock(this, 26);
    public final LazyValue enumB27 = ExtraSlotLazies.eighthBlock(this, 27);
    public final LazyValue enumB28 = ExtraSlotLazies.eighthBlock(this, 28);
    /**
     * enumB29 is the last field built by a block factory. Every later field uses TailInitializer
     * directly.
     */
    public final LazyValue enumB29 = ExtraSlotLazies.eighthBlock(this, 29);

    /**
     * The Tail series has eighteen fields, indices 0 through 17 in ascending order, each built by
     * passing a TailInitializer to Lazies.lazy with no block factory in between. These are the
     * last initializers to run. Each TailInitializer is constructed with every non-tail field
     * already assigned, but only the tail fields above it set: the one for deferredXb0 sees no
     * other tail field, and the one for deferredXb17 sees seventeen.
     */
    public final LazyValue deferredXb0 = Lazies.lazy(new TailInitializer(this, 0));
    public final LazyValue deferredXb1 = Lazies.lazy(new TailInitializer(this, 1));
    public final LazyValue deferredXb2 = Lazies.lazy(new TailInitializer(this, 2));
    public final LazyValue deferredXb3 = Lazies.lazy(new TailInitializer(this, 3));
    public final LazyValue deferredXb4 = Lazies.lazy(new TailInitializer(this, 4));
    public final LazyValue deferredXb5 = Lazies.lazy(new TailInitializer(this, 5));
    public final LazyValue deferredXb6 = Lazies.lazy(new TailInitializer(this, 6));
    public final LazyValue deferredXb7 = Lazies.lazy(new TailInitializer(this, 7));
    public final LazyValue deferredXb8 = Lazies.lazy(new TailInitializer(this, 8));
    /**
     * The Tail series has no gaps or reordering. deferredXb9 wraps TailInitializer index 9 and is
     * the tenth tail value created.
     */
    public final LazyValue deferredXb9 = Lazies.lazy(new TailInitializer(this, 9));
    public final LazyValue deferredXb10 = Lazies.lazy(new TailInitializer(this, 10));
    public final LazyValue deferredXb11 = Lazies.lazy(new TailInitializer(this, 11));
    public final LazyValue deferredXb12 = Lazies.lazy(new TailInitializer(this, 12));
    public final LazyValue deferredXb13 = Lazies.lazy(new TailInitializer(this, 13));
    public final LazyValue deferredXb14 = Lazies.lazy(new TailInitializer(this, 14));
    public final LazyValue deferredXb15 = Lazies.lazy(new TailInitializer(this, 15));
    public final LazyValue deferredXb16 = Lazies.lazy(new TailInitializer(this, 16));
    /**
     * deferredXb17 is the last field initializer. Once it returns, construction finishes and every
     * stored field in the holder has been assigned its LazyValue. If any earlier factory or
     * initializer constructor throws, construction stops there and no holder is returned.
     */
    public final LazyValue deferredXb17 = Lazies.lazy(new TailInitializer(this, 17));

}
