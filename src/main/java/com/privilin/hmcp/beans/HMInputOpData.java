package com.privilin.hmcp.beans;

import java.util.ArrayList;

/**
 * One batch of input ops for the hmcp stream. Ops and states carry the same numbers as
 * com.privilio.keyboard.sa.constants.HMInputOpData, which is how the pad's ops are mapped here.
 */
public class HMInputOpData {
    public ArrayList<HMOneInputOPData> opListArray = new ArrayList<>();
    public int deviceID;

    @Override
    public String toString() {
        return "HMInputOpData{opListArray=" + opListArray + ", deviceID=" + deviceID + "}";
    }

    public static class HMOneInputOPData {
        public HMOneInputOPData_InputOP inputOp;
        public HMOneInputOPData_InputState inputState;
        public int value;

        @Override
        public String toString() {
            return "{" + inputOp + ", " + inputState + ", " + value + "}";
        }
    }

    /**
     * Op numbers as the key layouts store them (see JsonConvert.convertKeyCodeToInputOp): keys
     * below 512, mouse from 512, gamepad from 1024. Some names are spelled twice for one key.
     */
    public enum HMOneInputOPData_InputOP {
        HMOneInputOPData_InputOP_OpKeyKeyA(0),
        HMOneInputOPData_InputOP_OpKeyKeyB(1),
        HMOneInputOPData_InputOP_OpKeyKeyC(2),
        HMOneInputOPData_InputOP_OpKeyKeyD(3),
        HMOneInputOPData_InputOP_OpKeyKeyE(4),
        HMOneInputOPData_InputOP_OpKeyKeyF(5),
        HMOneInputOPData_InputOP_OpKeyKeyG(6),
        HMOneInputOPData_InputOP_OpKeyKeyH(7),
        HMOneInputOPData_InputOP_OpKeyKeyI(8),
        HMOneInputOPData_InputOP_OpKeyKeyJ(9),
        HMOneInputOPData_InputOP_OpKeyKeyK(10),
        HMOneInputOPData_InputOP_OpKeyKeyL(11),
        HMOneInputOPData_InputOP_OpKeyKeyM(12),
        HMOneInputOPData_InputOP_OpKeyKeyN(13),
        HMOneInputOPData_InputOP_OpKeyKeyO(14),
        HMOneInputOPData_InputOP_OpKeyKeyP(15),
        HMOneInputOPData_InputOP_OpKeyKeyQ(16),
        HMOneInputOPData_InputOP_OpKeyKeyR(17),
        HMOneInputOPData_InputOP_OpKeyKeyS(18),
        HMOneInputOPData_InputOP_OpKeyKeyT(19),
        HMOneInputOPData_InputOP_OpKeyKeyU(20),
        HMOneInputOPData_InputOP_OpKeyKeyV(21),
        HMOneInputOPData_InputOP_OpKeyKeyW(22),
        HMOneInputOPData_InputOP_OpKeyKeyX(23),
        HMOneInputOPData_InputOP_OpKeyKeyY(24),
        HMOneInputOPData_InputOP_OpKeyKeyZ(25),
        HMOneInputOPData_InputOP_OpKeyKey0(26),
        HMOneInputOPData_InputOP_OpKeyKey1(27),
        HMOneInputOPData_InputOP_OpKeyKey2(28),
        HMOneInputOPData_InputOP_OpKeyKey3(29),
        HMOneInputOPData_InputOP_OpKeyKey4(30),
        HMOneInputOPData_InputOP_OpKeyKey5(31),
        HMOneInputOPData_InputOP_OpKeyKey6(32),
        HMOneInputOPData_InputOP_OpKeyKey7(33),
        HMOneInputOPData_InputOP_OpKeyKey8(34),
        HMOneInputOPData_InputOP_OpKeyKey9(35),
        HMOneInputOPData_InputOP_OpKeyVkOem3(36),
        HMOneInputOPData_InputOP_OpKeyVkOemMinus(48),
        HMOneInputOPData_InputOP_OpKeyVkOEM_MINUS(48),
        HMOneInputOPData_InputOP_OpKeyVkOemPlus(51),
        HMOneInputOPData_InputOP_OpKeyVkOEM_PLUS(51),
        HMOneInputOPData_InputOP_OpKeyVkOem4(54),
        HMOneInputOPData_InputOP_OpKeyVkOem6(55),
        HMOneInputOPData_InputOP_OpKeyVkOem5(57),
        HMOneInputOPData_InputOP_OpKeyVkOem1(58),
        HMOneInputOPData_InputOP_OpKeyVkOem7(60),
        HMOneInputOPData_InputOP_OpKeyVkOemComma(63),
        HMOneInputOPData_InputOP_OpKeyVkOemPeriod(65),
        HMOneInputOPData_InputOP_OpKeyVkOem2(67),
        HMOneInputOPData_InputOP_OpKeyVkDivide(68),
        HMOneInputOPData_InputOP_OpKeyVkDIVIDE(68),
        HMOneInputOPData_InputOP_OpKeyVkMultiply(69),
        HMOneInputOPData_InputOP_OpKeyVkAdd(70),
        HMOneInputOPData_InputOP_OpKeyVkSubtract(71),
        HMOneInputOPData_InputOP_OpKeyVkDecimal(72),
        HMOneInputOPData_InputOP_OpKeyVkF1(73),
        HMOneInputOPData_InputOP_OpKeyVkF2(74),
        HMOneInputOPData_InputOP_OpKeyVkF3(75),
        HMOneInputOPData_InputOP_OpKeyVkF4(76),
        HMOneInputOPData_InputOP_OpKeyVkF5(77),
        HMOneInputOPData_InputOP_OpKeyVkF6(78),
        HMOneInputOPData_InputOP_OpKeyVkF7(79),
        HMOneInputOPData_InputOP_OpKeyVkF8(80),
        HMOneInputOPData_InputOP_OpKeyVkF9(81),
        HMOneInputOPData_InputOP_OpKeyVkF10(82),
        HMOneInputOPData_InputOP_OpKeyVkF11(83),
        HMOneInputOPData_InputOP_OpKeyVkF12(84),
        HMOneInputOPData_InputOP_OpKeyVkBack(87),
        HMOneInputOPData_InputOP_OpKeyVkTab(88),
        HMOneInputOPData_InputOP_OpKeyVkReturn(90),
        HMOneInputOPData_InputOP_OpKeyVkMenu(91),
        HMOneInputOPData_InputOP_OpKeyVkLmenu(92),
        HMOneInputOPData_InputOP_OpKeyVkRmenu(93),
        HMOneInputOPData_InputOP_OpKeyVkShift(94),
        HMOneInputOPData_InputOP_OpKeyVkRshift(96),
        HMOneInputOPData_InputOP_OpKeyVkControl(97),
        HMOneInputOPData_InputOP_OpKeyVkLcontrol(98),
        HMOneInputOPData_InputOP_OpKeyVkRcontrol(99),
        HMOneInputOPData_InputOP_OpKeyVkLwin(101),
        HMOneInputOPData_InputOP_OpKeyVkRwin(102),
        HMOneInputOPData_InputOP_OpKeyVkPause(106),
        HMOneInputOPData_InputOP_OpKeyVkCapital(107),
        HMOneInputOPData_InputOP_OpKeyVkEscape(114),
        HMOneInputOPData_InputOP_OpKeyVkSpace(116),
        HMOneInputOPData_InputOP_OpKeyVkPrior(117),
        HMOneInputOPData_InputOP_OpKeyVkNext(118),
        HMOneInputOPData_InputOP_OpKeyVkEnd(119),
        HMOneInputOPData_InputOP_OpKeyVkHome(120),
        HMOneInputOPData_InputOP_OpKeyVkLeft(121),
        HMOneInputOPData_InputOP_OpKeyVkUp(122),
        HMOneInputOPData_InputOP_OpKeyVkRight(123),
        HMOneInputOPData_InputOP_OpKeyVkDown(124),
        HMOneInputOPData_InputOP_OpKeyVkInsert(129),
        HMOneInputOPData_InputOP_OpKeyVkDelete(130),
        HMOneInputOPData_InputOP_OpKeyVkSeparator(133),
        HMOneInputOPData_InputOP_OpKeyVkNumpad0(134),
        HMOneInputOPData_InputOP_OpKeyVkNumpad1(135),
        HMOneInputOPData_InputOP_OpKeyVkNumpad2(136),
        HMOneInputOPData_InputOP_OpKeyVkNumpad3(137),
        HMOneInputOPData_InputOP_OpKeyVkNumpad4(138),
        HMOneInputOPData_InputOP_OpKeyVkNumpad5(139),
        HMOneInputOPData_InputOP_OpKeyVkNumpad6(140),
        HMOneInputOPData_InputOP_OpKeyVkNumpad7(141),
        HMOneInputOPData_InputOP_OpKeyVkNumpad8(142),
        HMOneInputOPData_InputOP_OpKeyVkNumpad9(143),
        HMOneInputOPData_InputOP_OpKeyVkScrLk(149),
        HMOneInputOPData_InputOP_OpMouseButtonLeft(512),
        HMOneInputOPData_InputOP_OpMouseButtonMiddle(513),
        HMOneInputOPData_InputOP_OpMouseButtonRight(514),
        HMOneInputOPData_InputOP_OpMouseWheel(515),
        HMOneInputOPData_InputOP_OpXinputButtons(1024),
        HMOneInputOPData_InputOP_OpXinputLeftTrigger(1025),
        HMOneInputOPData_InputOP_OpXinputRightTrigger(1026),
        HMOneInputOPData_InputOP_OpXinputThumbLx(1027),
        HMOneInputOPData_InputOP_OpXinputThumbLy(1028),
        HMOneInputOPData_InputOP_OpXinputThumbRx(1029),
        HMOneInputOPData_InputOP_OpXinputThumbRy(1030);

        private final int value;

        HMOneInputOPData_InputOP(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public boolean isMouse() {
            return value >= 512 && value < 1024;
        }

        public boolean isVirtualStick() {
            return value >= 1024;
        }
    }

    public enum HMOneInputOPData_InputState {
        HMOneInputOPData_InputState_OpStateDown(0),
        HMOneInputOPData_InputState_OpStateUp(1);

        public final int sate;

        HMOneInputOPData_InputState(int sate) {
            this.sate = sate;
        }
    }
}
