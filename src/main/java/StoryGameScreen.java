/*
 * Runs a four-scene question-and-answer story. The player first types a name of up to six
 * characters on an on-screen keyboard. Each scene then types out a narration, asks ten of fifteen
 * shuffled questions with three shuffled answers, and shows one of two diary texts chosen by the
 * scene score. update() reads and clears the key fields on MainCanvas and advances the state
 * machine, but paint() also moves the story along: it drives the stepwise asset load, the
 * character-by-character text, the fades and the stage changes, so both share counters such as
 * charIndex, lineDone, fadeTick and fxTick. A good diary goes on to the next scene and a bad one
 * ends the game; after the fourth scene totalScore picks a win or lose ending. The score is
 * written to RankStore before the canvas switches to state 1, and the pause dialog stores progress
 * in canvas.stats, which create() reads back to resume.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StoryGameScreen extends Screen {
	
	
	 /**
	  * Row n holds the three answers for question n of spiritQuestions. Column 0 scores highest,
	  * because update() subtracts twice the column index from each answer's points.
	  */
	 private String[][] choicesA = {                                //第一个场景的选项
			 {"森林", "海里", "城市"},
			 {"身材", "容貌", "人品"},
			 {"上前递上手帕", "马上详细询问", "与我无关"},
			 {"设法找寻丢失者", "置之不理", "把钱拿走"},
			 {"婉转拒绝", "斥责她", "同时谈"},
			 {"勇敢的追求她", "默默的暗恋她", "干脆放弃"},
			 {"长久的感情", "没有", "一夜情"},
			 {"我相信有", "我不清楚", "不会有的"},
			 {"没有", "应该有", "不知道"},			 
			 {"静静聆听", "不停劝解", "心不在焉"},			
			 {"更相信自己", "相信", "有时会"},			
			 {"或许", "有", "没有"},			
			 {"执着、勤奋", "头脑、运气", "关系、靠山"},
			 {"保持冷静", "顺其发展", "烦躁放弃"},			
			 {"没有范围", "真实环境", "虚拟世界"}			
	 };
	 /**
	  * Rows pair by index with memoryQuestions and are used in scene 1.
	  */
	 private String[][] choicesB = {								//第二个场景的选项
			 {"秋天", "冬天", "春天"},
			 {"红色", "黑色", "记不得了"},
			 {"你的眼神", "你很美", "凑巧"},
			 {"蓝色", "白色", "粉红"},
			 {"看星空", "逛街购物", "大吃一顿"},
			 {"水彩", "油画", "素描"},
			 {"我家楼下", "途经的车站", "约会地点"},
			 {"9点以前", "5点以前", "12点以后"},
			 {"我家门口", "上车站", "下车站"},
			 {"来车的那面", "走在我前面", "走我后面"},
			 {"蔷薇", "玫瑰", "康乃馨"},			 
			 {"放到醒目位置", "随便放", "偷偷扔掉"},		
			 {"心型的水晶", "玩具", "钻戒"},		
			 {"我身边", "我对面", "我侧面"},
			 {"陪我吃", "看着不吃", "报怨"}
	 };
	 /**
	  * Rows pair by index with reflectionQuestions and are used in scene 2.
	  */
	 private String[][] choicesC = {								//第三个场景的选项
			 {"用真诚", "用物质", "从此放弃"},
			 {"劳累时的港湾", "为之付出一切", "像旅馆一样"},
			 {"相信直觉", "抱持距离", "离开我"},
			 {"心灵依靠", "开心的玩玩", "事业的帮手"},
			 {"坐下陪我聊天", "约我看电影", "约我吃饭"},
			 {"坚持等待", "让我回他身边", "装作没听见"},
			 {"尊重我的想法", "只做朋友", "我离开"},
			 {"我不强迫", "一直等", "一夜情"},
			 {"生活的唯一", "宝贵的感情", "生活的调味剂"},
			 {"让我想清楚", "故作镇定", "极度兴奋"},
			 {"看情况", "能", "绝对不能"},
			 {"我会去找你", "会", "不会"},
			 {"你永远是美的", "没想过", "再去找别人"},
			 {"追回来", "向前看", "再也不爱了"},
			 {"爱情不是筹码", "不知道", "需要这段感情"}
	 };

	 /**
	  * Rows pair by index with dilemmaQuestions and are used in scene 3.
	  */
	 private String[][] choicesD = {								//第四个场景的选项	  
			 {"真爱的礼物", "爱情的坟墓", "要孩子的程序"},
			 {"留点自己的空间", "坦诚一切", "我行我素"},
			 {"去那片树林", "吃烛光晚餐", "去游乐园"},
			 {"默默祝福你", "我会恨你一生", "轻生"},
			 {"陪我散步吧", "陪我玩游戏", "让我歇会"},
			 {"让我把头埋进你的怀里", "笑着安慰我", "不想被打搅"},
			 {"生活的调味品", "爱情的缺憾", "很反感"},
			 {"坚持原则", "放弃原则", "默认"},
			 {"向你倾诉", "我一个人扛", "说了你也不懂"},
			 {"合作闯关", "对战", "我玩你指点"},
			 {"努力说服", "反抗家庭", "服从家庭"},
			 {"会更美好", "无奈", "缺乏激情"},
			 {"告诉我", "等我发现", "不理我"},
			 {"为我改掉", "要我习惯", "随我说"},
			 {"问我实情", "找那个男的", "把自己灌醉"}
	 };
	 /**
	  * The four question arrays are read only by the constructor, which copies them into
	  * questionChars[0..3] and then sets them to null.
	  */
	 private String[] spiritQuestions =                         //第一个场景的问题
			 
      {"如果我变成一只精灵，你会把我放到什么地方？",
       "如果你爱上了一个人，哪一点对你来说是最重要的？",
       "如果你看见一个女孩在哭泣，你第一反应？",
       "你去公园的路上，看到地上有一个皮包,你会", 
       "如果你有女朋友，还有异性千方百计追求你，你会？",
       "假如你喜欢一个很完美的人会采取什么方法？",
       "你有过的感情经历中最难忘的是？ ",
       "这个世界上到底有没有永远的爱？ ",
       "你觉得爱情有年龄的界限么？",
       "假如有个女孩一直在跟你报怨。。你会怎么做呢？",
       "你相信宿命么？",
       "男性和女性之间真的有纯粹的友情么？  ", 
       "你觉得事业的成功最关键的是哪点？",
       "当你遇到麻烦棘手的事情，你会怎样？",
       "你觉得爱情发展在哪种环境下能够长久？"};




private String[] memoryQuestions =
        
      {"时间过得好快，还记得我们什么时候认识的么？", 
       "你第一次见到我时我穿着什么颜色的裙子？",
       "我们第一次相遇你怎么会注意到我呢？", 
       "假如用一种颜色来形容我的话，你会选择什么颜色？",
       "如果我只答应你一次约会,你会带我去干什么？",
       "我和你相遇的那一刻，你觉得用什么色彩形容它？",
       "如果你想约我去公园散心，你会在哪里接我？",
       "如果我答应你去游乐园要请，你会几点送我回家？",  
       "你送我回家时，你觉得送到哪里最好？ ", 
       "一起过马路时你会？",
       "如果让你送我一只花，你会选择？", 
       "我送给你一样礼物你并不喜欢你会？", 
       "情人节你想送我什么礼物？",
       "与我一起吃饭时你会坐在哪个位置？",
       "如果我点了喜欢吃的东西恰恰是你不喜欢的，你会？"};

  


private String[] reflectionQuestions =
         
      {"我的心受过伤…没有重新再爱的勇气 ，你会怎么办？", 
       "对于家庭的理解？ ",
       "如果别人警告你不要对我这样沉迷，不会有结果的，你会？",
       "你有没有认真想过爱情到头来的目的？", 
       "黄昏你看到我独自在长椅上看远方，你怎样做？",
       "如果我说我还不会忘掉他你会？", 
       "如果前男友想和我叙叙旧情你的建议？",
       "如果我不能做你女朋友，怎样你才会放开我？" , 
       "我对于你在这段时间里到底意味着什么？", 
       "如果我说你对我的好我用身体报答你你会？",
       "对于曾经抛弃你的人你是否还能和他做朋友？", 
       "如果我离开这个城市，你会等我么？",
       "如果我的容貌变老了，变丑了，你会怎样？", 
       "当陪伴你的人走了，你才意识到你爱她，你会？" ,
       "如果遇到对你事业很有利的异性，你会怎么选择？"};



private String[] dilemmaQuestions = 
       
      {"你有没有想过婚姻是什么? ",
       "相爱的两个人之间应该？",
       "我们的第一个纪念日那天你会怎么表示？",
       "如果你的付出不会给你带来任何结果呢？", 
       "如果你工作很忙，下班后你会怎么说?  ", 
       "如果你工作压力很大，我不知道怎么安慰你，你会?",
       "有没有想过咱们因为生活琐碎的事情会产生摩擦？",
       "如果我们在原则上的事抱有不同的看法怎么办？",
       "你会把工作中的烦恼和难题跟我说么？",
       "我们去玩大型游戏吧，你会选什么游戏和我玩？",
       "你的家庭不能接受我，你会怎么办？", 
       "时间会让爱情慢慢变成亲情，这种变化你怎么看？",
       "如果我无意识的伤害了你，你会？", 
       "如果我不喜欢你身上的一些嗜好你会？", 
       "如果别人跟你说我和其他男人开心的在散步，你会？"};

	 /**
	  * Narration text for each of the four scenes; the constructor converts it into narrationChars
	  * and then clears the entries.
	  */
	 private String[] narrations;
	 private RankStore saveManager;
	 private MainCanvas canvas = null;							//全局引用
	 private int state = 0;    //0:输入姓名, 1:正文, 2:结局, 3:保存分数后退出
     /**
      * Gains sceneScore when a scene's tenth answer is scored. Above 140 it starts the spawn timer
      * in state 2, and at 150 or more the win ending is shown.
      */
     private int totalScore;    //进入ending之前的总分;用于排行榜
	 private final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();  	//英文字母数组
	 /**
	  * 45 keys, nine per row in five rows. Cursor values 0 to 44 address keys, and 51 to 53
	  * address the backspace, space and confirm buttons.
	  */
	 private char[] keyboard;					//输入姓名的界面

	 private StringBuffer nameBuffer = null;		//玩家姓名
	 private String playerName = null;

	 private Rect clipRect = null;				//裁剪辅助对象
	 private boolean resumed; 					//是否为记录继续的玩家
	 
	 private int spawnTimer;           //空中杂物: 用于随机生成器
	 private int frameTick;           //逐字显示的帧计数器
	 private boolean spawned = false; 		//用于随机生成杂物
	 /**
	  * The spawn arrays form a ten-slot ring that update() fills in state 2; spawnIndex wraps back
	  * to 0 after slot 9.
	  */
	 private int spawnIndex;     //空中杂物: 数组索引
	 private int[] spawnX;                  //空中杂物: X坐标
	 private int[] spawnY;                  //空中杂物: Y坐标
	 private int[] spawnKind;              //空中杂物: 类型
	 private int[] spawnSpeed;      //空中杂物: 速度
	 private int[] spawnOffset;           //空中杂物: X偏移量
	 private int[] spawnFrameA;         //空中杂物: 帧动画A
	 private int[] spawnFrameB;         //空中杂物: 帧动画B
	 private Image[] groundImages;            //地面
	 
	 private boolean transitioning = false;         //内容变换标记
	 /**
	  * Number of characters of the current text already revealed. It is clamped to the text
	  * length, and the draw loops stop just before it.
	  */
	 private int charIndex;               //逐字显示
	 private char[][] narrationChars;		//第一幕旁白文字
	 private char[][][] questionChars;		//第二幕提问文字
	 private int fadeTick;       //渐变计数器
	 
	 /**
	  * Step within a scene: 0 is narration, 1 is questions, 2 is diary. It is saved and restored
	  * as saveData[0].
	  */
	 private int stage;                  //场景数
	 private int[] questionOrder = { 		 	//元素内容为问题编号, 洗牌后使用前10个
			 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14
	 };
	 /**
	  * Position 0 to 9 in questionOrder, and also the row used in choiceOrder. When it reaches 10,
	  * stage 1 ends.
	  */
	 private int questionIndex = 0;         //问题索引
	 /**
	  * Counts update calls once a question is fully shown, and paint picks a band of the cursor
	  * image from it. In state 2 it times the rain frames.
	  */
	 private int animFrame = 0;            //选项光标动画帧
	 private int choiceIndex = 0;          //选项索引(0,1,2)
	 public int scene = 0;          //场景编号
	 /**
	  * Reset to 0 at each new scene. Above 32, the scene shows its first diary text.
	  */
	 private int sceneScore;             //分数变量
	 /**
	  * Counts paints while a confirmed answer's wipe plays. update() scores the answer and moves
	  * on at 12, or after 23 for the tenth question.
	  */
	 private int fxTick;          //转场效果计数器
	 private boolean awaitingChoice = false;  //是否已确认选项
	
	 private String[][] storyLines;					//少女日记文字
	 private String[] endingTexts =					//END文字
	 {
			"这段看似平淡的日子，在她那原本冰冷的心中，掀起了温暖的涟漪。你的真诚、执着把她带进一个缤纷绚丽的世界,让她发现身边每一刻的快乐和美妙……离开喧嚣吧！享受彼此心中那温暖的午后。放松的躺在草地上吧！任凭花香把彼此埋没。静静闭上眼睛，品尝着时间留下的浪花。你会听见一切都在唱歌。“我爱你…”一个恬静的微笑浮现在少女的脸上……两个人幸福的拥抱在一起。   有的时候，幸福真的很简单……",
			"虽然你们朝夕相处，但少女始终不能摆脱记忆中那灰暗的一页，或者说你无法走进她的内心。天空弥漫着冷冷的细雨，你依如往常的送她回家，彼此却都没有说话，她的脚步越来越慢，最后停在一个十字路口，她慢慢的转过头来，那忧郁的眼神仿佛回到初见时的暗淡无光“我们之间就这样结束吧……希望你能找到真正爱的人”女孩说完便走进昏暗的街道，你默默的注视着她。雨 一直连绵，淋湿了双眼，也淋湿了你的心……             你有没有想过，真正的爱到底是怎么样的？每个人都有他最纯洁也是最宝贵的一扇门，而那需要你的真诚和坚持来换取那把钥匙……"
	 };
	 /**
	  * While this is false, update() spins in its pause loop and paint() freezes text reveals and
	  * fades.
	  */
	 private boolean ready = true;								//为false时显示"是否继续"对话框
	 //资源加载相关变量
	 private boolean loadingDone = false;
	 /**
	  * Counts paint calls during loading. loadAssets acts on steps 0 to 3 and 12; the other steps
	  * only lengthen the bar.
	  */
	 private int loadStep = 0;
	 private int drawMode = 0;
	 
	 /**
	  * Loads one group of images per paint so the loading bar can be drawn between loads. paint
	  * increments loadStep after each call, and step 12 ends loading.
	  */
	 private void loadAssets() {
		 switch (loadStep) {
		 case 0:
			 rainImages[0] = canvas.resources.loadImage("pic/rain.png");
			 rainImages[1] = canvas.resources.loadImage("pic/rain2.png");
			 break;
		 case 1:
			 loseImage = canvas.resources.loadImage("pic/lose.png");
			 break;
		 case 2:
			 pgyImages[0] = canvas.resources.loadImage("pic/pgy0.png");
			 pgyImages[1] = canvas.resources.loadImage("pic/pgy1.png");
			 pgyImages[2] = canvas.resources.loadImage("pic/pgy2.png");
			 break;
		 case 3:
			 winImage = canvas.resources.loadImage("pic/win.png");
			 break;
		 case 8:
			 break;
		 case 12:
			 loadingDone = true;
			 break;
		 }
	 }
	 private Image[] pgyImages = new Image[3];
	 private Image[] panImages;
	 private int cursor = 0; //键盘光标
	 private int typedCount; //已输入字符数量
	 private int drawCol;
	 private int drawRow;
	 /**
	  * Counts text ticks after the whole text is shown. Sixteen ticks start the next transition,
	  * and in stage 0 an action press jumps it straight to 16.
	  */
	 private int lineDone;	//文字显示完后的计数
	 /**
	  * Rows scrolled off the top, so about four rows of 11 characters stay visible. For example,
	  * charIndex 55 gives row 5 and offset 2, so drawing starts at character 22 and moves up by 32
	  * px.
	  */
	 private int scrollOffset;
	 private Image[] rainImages = new Image[2];
	 private Image loseImage;
	 private Image winImage ;
	 private int endingType;			//结局类型: 1或2
	 
	 /**
	  * Row r maps display slot A, B or C of the r-th asked question to a column of the answer
	  * array. Only rows 0 to 9 are set and shuffled.
	  */
	 private int[][] choiceOrder;	//选项随机序列
	 private char[][] endingChars;						//结局1+2拆分文本
	 private char[][][] storyChars;						//少女日记拆分文本
	 
	 /**
	  * Drops references to the large arrays and images so they can be collected, then returns
	  * null. update() calls it in state 3 just before switching the canvas to state 1.
	  */
	 public final Screen getNextScreen() {												//释放资源并申请垃圾回收, 返回null
		 choicesA = null;
		 choicesB = null;
		 choicesC = null;
		 panImages = null;
		 groundImages = null;
		 storyChars = null;
		 endingChars = null;
		 System.gc();
		 return null;
	 }
	 
	 /**
	  * Private, so instances come from create(). Converts all story strings to char arrays for
	  * per-character drawing, builds the keyboard and loads scene 0's images.
	  */
	 private StoryGameScreen(MainCanvas canvas)
	 {		 
		 saveManager = new RankStore();
		 // Rows start in the identity order 0, 1, 2, so before shuffling, slots A, B and C show
		 // answer columns 0, 1 and 2.
		 choiceOrder = new int[11][3];
		for (int i=0; i<10; i++) {
			for (int j=0; j<3; j++) {
				choiceOrder[i][j] = j;
			}
		}
		 narrations = new String[4];
		 storyLines = new String[4][2]; 
		 storyChars = new char[4][2][200];
		 narrations[0] = "旁白：在这美丽的树林，我遇到了谜一样的女孩，她静静的站在枫叶树林里，美丽却带着忧伤。不知道自己怎么了，就这样呆呆的看着那幅画面。我鲁莽的行为引起了她的注意，于是我鼓起勇气向她走去，在简单的自我介绍之后，她似乎并没有察觉到我的兴奋和紧张。我们就这样开始了第一次谈话。这次相遇之后，她那纯洁又哀伤的眼睛就再也没有从我的脑海中抹去…";
		 narrations[1] = "旁白：在我心里，她的美就像蔷薇花，我深陷其中不能自拔。不知为什么她的脸上总写着淡淡的伤感。我喜欢静静听她说话，也许是想分担她的忧愁吧。当我用心的回应她每一句话时，那双清澈的眼睛久久的望着我。她说她喜欢蓝色，但我想带她去看星空，让她看到在那片忧郁的蓝色中还闪耀着最美的星星。那是我们的心一定会贴得更近…";
		 narrations[2] = "旁白：也许是我操之过急，但明明能感觉到她是爱我的，为什么拒绝，难道是因为她从未吐露的那段感情吗？那忧伤的眼神也是因为那段恋情么？我不想强迫她，我会等待她告诉我这一切，如果她爱我… ";
		 narrations[3] = "旁白：我明白走到一起时会有很多问题发生，但我相信没有什么可以阻碍我们两个真诚的相爱，我会用我的行动来向她证明一切…";
		 storyLines[0][0] = "少女日记：午后我依旧来到那红色树林，静静看着红叶飘下来就像看见自己的心一片片的凋落…这时我感到有人一直注视着我，四目相对，我的心却感到平静，看着片片红叶落在他的肩上…很久没有这种感觉了，就像久违的朋友…也许是他真诚的微笑让我对他有着不同的好感。";
		 storyLines[0][1] = "少女日记：午后的红色树林里，是我唯一的乐园…却被一个贪婪的陌生人打乱了，我再也不想去那个地方…再见了，红叶……";
		 storyLines[1][0] = "少女日记：他还记得相见时的点点滴滴。在我说话的时候，他的眼睛总是那么温和的看着我，让我觉得有股暖流在心底游动。那真诚的微笑像阳光一样洒在我的心里，我感到前所未有的幸福，才发现自己越来越离不开他了……";
		 storyLines[1][1] = "少女日记：你就像一只快乐的蝴蝶，看到我娇艳的花瓣，却没有看到上面晶莹的泪珠……";
		 storyLines[2][0] = "少女日记：那段感情像雾一样，摸不到却能留下露珠… 从前我们是那么相爱，但他却离开我选择了权势的婚姻，他曾经找过我，说会用金钱补偿我，但那只会让我更加看清这个世界。我以为我再也不会有爱了，心死了，就像被人丢进沼泽里，可以看到，可以听到，身体却不愿动弹。当我闭上双眼时，你微笑着把我抱起来，擦掉我眼角的泪……让我知道，我被你紧紧抓住的手是暖的……";
		 storyLines[2][1] = "少女日记：我不想提起那段感情，谢谢你关心我，我们还是做朋友吧……";
		 storyLines[3][0] = "少女日记：每当我倦了累了，你总是在我身后,静静等着我,给我依靠。当你把我抱进怀里的时候，寂寞的世界被慢慢溶化。能遇见你，我真的很幸福……";
		 storyLines[3][1] = "少女日记：我很感激你对我的好，但我就像树木被烧过变成了碳，无论怎样，都不会有那轰轰烈烈的火光了……放弃吧";
		 //拆分为字符数组
		 storyChars[0][0] = storyLines[0][0].toCharArray();
		 storyChars[0][1] = storyLines[0][1].toCharArray();
		 storyChars[1][0] = storyLines[1][0].toCharArray();
		 storyChars[1][1] = storyLines[1][1].toCharArray();
		 storyChars[2][0] = storyLines[2][0].toCharArray();
		 storyChars[2][1] = storyLines[2][1].toCharArray();
		 storyChars[3][0] = storyLines[3][0].toCharArray();
		 storyChars[3][1] = storyLines[3][1].toCharArray();
		 // The diary strings are dropped once copied; only the char arrays are read later.
		 storyLines = null;
		 endingChars = new char[2][300];
		 endingChars[0] = endingTexts[0].toCharArray();
		 endingChars[1] = endingTexts[1].toCharArray();
		 narrationChars = new char[4][200];
		 questionChars = new char[4][15][30];		//第二幕
		 panImages = new Image[4];
		 keyboard = new char[45];
		 for (int i=0; i<26; i++) {
			 keyboard[i] = alphabet[i];
		 }
		 // Slots 26 to 40 get codes 33 to 47, which is ASCII punctuation from '!' to '/'. Slot 39
		 // is then replaced, and slots 41 to 44 get their own symbols.
		 for (int i=26; i<41; i++) {
			 keyboard[i] = (char)(i+7); //标点符号
		 }
		 keyboard[39]='¯';
		 keyboard[41]='?';
		 keyboard[42]='@';
		 keyboard[43]='¥';
		 keyboard[44]='®';
		 
		 for (int i=0; i<4; i++) {
			 narrationChars[i] = narrations[i].toCharArray();
		 }
		 stage = 0;
		 for (int i=0; i<15; i++) {
			 questionChars[0][i] = spiritQuestions[i].toCharArray();
		 }
		 for (int i=0; i<15; i++) {
			 questionChars[1][i] = memoryQuestions[i].toCharArray();
		 }
		 for (int i=0; i<15; i++) {
			 questionChars[2][i] = reflectionQuestions[i].toCharArray();
		 }
		 for (int i=0; i<15; i++) {
			 questionChars[3][i] = dilemmaQuestions[i].toCharArray();
		 }
			//释放内存
		 dilemmaQuestions = null;
		 spiritQuestions = null;
		 memoryQuestions = null;
		 reflectionQuestions = null;
		 for (int i=0; i<4; i++) {
			 narrations[i] = null;
		 }
		 groundImages  = new Image[4];
		 spawnKind = new int[10];
		 spawnSpeed = new int[10];
		 spawnX = new int[10];
		 spawnY = new int[10];
		 spawnOffset = new int[10];
		 spawnFrameA = new int[10];
		 spawnFrameB = new int[10];
		 spawnIndex = 0;
		 frameTick = 0;
		 spawnTimer = 0;
		 fadeTick = 0;

		 nameBuffer = new StringBuffer();
		 this.canvas = canvas;
		 state = 0;
		 clipRect = new Rect(0,0,0,0);
		 loadScene(scene);
	 }
	 
	 //静态工厂
	 public static Screen create(MainCanvas canvas, int[] saveData, boolean resumed, String playerName) {
		 // On resume, fields are restored from saveData in the same order update() writes
		 // canvas.stats[0..5] at the pause dialog, and the saved scene's images are loaded.
		 // Otherwise the screen starts at name entry.
		 StoryGameScreen screen = new StoryGameScreen(canvas);
		 if (resumed) {
			screen.playerName = playerName;
			screen.state = 1;
			screen.stage = saveData[0];
			screen.questionIndex = saveData[1];
			screen.charIndex = saveData[2];
			screen.sceneScore = saveData[3];
			screen.totalScore = saveData[4];
			screen.scene = saveData[5];
			screen.resumed = true; 
			screen.loadScene(saveData[5]);
		 }
		 return screen;
	 }
	 
	 private void shuffleOrder() {
		 //洗牌
		 for (int i=0,boundry=14; i<14; i++,boundry--) {
			 // Each pass takes k = DrawUtil.randomInt(0,boundry), shifts the later elements down
			 // one and puts the taken value at boundry. The end of the array thus fills with
			 // randomly picked numbers, and only the first 10 entries are asked.
			 int k = DrawUtil.randomInt(0,boundry);
			 int temp = questionOrder[k];
			 for (int j=k; j<boundry; j++) {
				 questionOrder[j] = questionOrder[j+1];
			 }
			 questionOrder[boundry] = temp;
		 }
		 // Applies the same move-to-end shuffle to each of the ten answer rows, over three slots.
		 for (int i=0; i<10; i++) {
			 for (int j=0,boundry2 = 2; j<2; j++,boundry2--) {
				 int m = DrawUtil.randomInt(0,boundry2);
				 int temp = choiceOrder[i][m];
				 for (int n=m;n<boundry2; n++) {
					 choiceOrder[i][n] = choiceOrder[i][n+1];
				 }
				 choiceOrder[i][boundry2] = temp;
			 }
		 }
	 }
	 
	 public final void update() {
		 //姓名输入:
		if (state == 0) {
			// Horizontal keys move one cell and vertical keys move a whole row of nine; both key
			// fields are cleared once applied.
			if (canvas.dirX != 0) {
				cursor+=canvas.dirX;
				canvas.dirX = 0;
			}
			if (canvas.dirY != 0) {
				cursor+=(canvas.dirY*9);
				canvas.dirY = 0;
			}
			//中间越界
			if (cursor < 0) cursor+=45;
			// Values 45 to 50 snap to backspace at 51, values past 53 wrap to the start, and
			// negative values wrap by 45. For example, cursor 40 moved down gives 49 and lands on
			// 51, and cursor 0 moved up gives -9, then 36.
			if (cursor >44 && cursor <51) cursor = 51;
			if (cursor > 53) cursor-=54;
			//字符输入
			if (canvas.actionKey != 0 && cursor < 51 && nameBuffer.length() < 6) {
				// Keys append only while the name is shorter than six characters. typedCount
				// tracks the buffer length and is used as the delete position.
				nameBuffer.append(keyboard[cursor]);
				typedCount++;
				canvas.actionKey = 0;
			}
			//退格
			if (canvas.actionKey != 0 && cursor == 51 && nameBuffer.length()>0) {
				nameBuffer.deleteCharAt(typedCount-1);
				typedCount--;
				canvas.actionKey = 0;
			}
			//空格
			if (canvas.actionKey != 0 && cursor == 52 && nameBuffer.length()>0) {
				// A space is accepted only after at least one character has been typed.
				nameBuffer.append(" ");
				typedCount++;
				canvas.actionKey = 0;
			}
			//确定
			if (canvas.actionKey != 0 && cursor == 53) {
				// Confirm accepts any name, even an empty one, then moves to the story and clears
				// pending direction and soft keys.
				playerName = nameBuffer.toString();
				state = 1;
				canvas.softKey = 0;
				canvas.dirX = 0;
				canvas.dirY = 0;
			}
			// Any action press not used above is discarded so it cannot carry over into state 1.
			canvas.actionKey = 0;
		}
		
		 //正文
		if (state == 1) {
			if (canvas.softKey != 0)  {
				ready = false;
				canvas.softKey = 0;
			}
			// Holds update() here while paused, repainting on each pass so the dialog shows. The
			// action key saves progress and the score and leaves for canvas state 1; the soft key
			// resumes.
			while (!ready) {
				if (canvas.actionKey != 0) {
					//扩展存档字段
					canvas.stats[0] = stage;
					canvas.stats[1] = questionIndex;
					canvas.stats[2] = charIndex;
					canvas.stats[3] = sceneScore;
					canvas.stats[4] = totalScore;
					canvas.stats[5] = scene;
					canvas.playerName = playerName;
					// The score written here is totalScore plus the unfinished scene's sceneScore. In
					// the diary stage totalScore already holds sceneScore.
					if (resumed) { //把玩家分数写入排行榜
						saveManager.addScore(totalScore + (stage < 2 ? sceneScore : 0), playerName);
					} else {
						saveManager.insertScore(totalScore + (stage < 2 ? sceneScore : 0), playerName);
					}
					
					canvas.returnedToMenu = true;
					canvas.setState((byte)1);
					canvas.actionKey = 0;
					ready = true;
				} else if (canvas.softKey != 0) {
					ready = true;
					canvas.softKey = 0;
				}
				canvas.repaint();
			}
			if (stage == 1) {
				// The cursor animates only once the whole question is shown.
				if (charIndex >= questionChars[scene][questionOrder[questionIndex]].length) {
					animFrame++;
				}
				if (canvas.dirY != 0) {
					choiceIndex+= canvas.dirY;
					canvas.dirY = 0;
				}
				if (choiceIndex > 2) choiceIndex = 0;
				if (choiceIndex < 0) choiceIndex = 2;
					// A press counts only after the question is fully typed and only once. paint
					// then plays the wipe and raises fxTick.
					if  (canvas.actionKey != 0 && awaitingChoice == false
							&& charIndex >= questionChars[scene][questionOrder[questionIndex]].length)
					{
						canvas.actionKey = 0;
						awaitingChoice = true; //选项已确认
					}
				//当问答结束时,淡出再提交选择结果并加载下一问
				if (fxTick >= 12 && questionIndex < 9) {
					fxTick = 0;
					charIndex = 0;
					// Each answer adds canvas.lives minus twice its original column. If
					// canvas.lives were 4, column 0 adds 4, column 1 adds 2 and column 2 adds 0,
					// so ten column-0 answers give 40, above the 32 needed for the first diary.
					sceneScore+=(canvas.lives - choiceOrder[questionIndex][choiceIndex] * 2);
					questionIndex ++;
					awaitingChoice = false;
				} else if (fxTick > 23) {
					fxTick = 0;
					charIndex = 0;
					sceneScore+=(canvas.lives - choiceOrder[questionIndex][choiceIndex] * 2);
					totalScore += sceneScore;
					questionIndex ++;
					awaitingChoice = false;
				}
			}
		}
		if (state == 2) {
			if ( totalScore > 140) {
				spawnTimer++;
				// A new slot is filled whenever spawnTimer passes a freshly drawn
				// DrawUtil.randomInt(10,20); the timer then restarts at 0.
				if (spawnTimer>DrawUtil.randomInt(10,20)) {
					spawned = true;
					spawnKind[spawnIndex] = DrawUtil.randomInt(1,2);
					spawnSpeed[spawnIndex] = DrawUtil.randomInt(2,3);
					spawnOffset[spawnIndex] = DrawUtil.randomInt(0,176);
					spawnFrameA[spawnIndex] = DrawUtil.randomInt(0,2);
					spawnFrameB[spawnIndex] = DrawUtil.randomInt(0,2);
					spawnX[spawnIndex] = DrawUtil.randomInt(10,50);
					spawnY[spawnIndex] = DrawUtil.randomInt(10,50);
					spawnIndex++;
					spawnTimer = 0;
					if (spawnIndex > 9) {
						spawnIndex = 0;
					}
				}
			}
			animFrame++;
			// lineDone advances in paint after the ending text is fully shown. After 16 such ticks
			// state 3 saves the score and releases the screen.
			if (lineDone > 15) {
				// Reached when lineDone exceeds 15 in the ending state.
				state = 3;
			}
		}
		// Writes the final totalScore through addScore for resumed players and insertScore
		// otherwise, then releases resources and switches the canvas to state 1.
		if (state == 3) {
			if (resumed) { //把玩家分数写入排行榜
				saveManager.addScore(totalScore, playerName);
			} else {
				saveManager.insertScore(totalScore, playerName);
			}
			getNextScreen();
			canvas.returnedToMenu = true;
			canvas.setState((byte)1);
		}
	 }

	 /**
	  * Draws the frame and also advances text, fades and stages, so the story's pace follows the
	  * paint rate. Loading runs first and returns early until it is done.
	  */
	 public final void paint(Graphics g) {
		 g.setColor(255,255,255);
		 g.fillRect(0, 0, 176, 208);
		 g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL));

		 //在最外层使用渐进式加载
		 if (loadingDone) {
			 drawMode = 1;
			 loadStep = 0;
		 } else {
			 drawMode = 0;
			 // Loads one asset group per frame, then advances the step; at step 12 loadingDone
			 // becomes true.
			 loadAssets();
			 loadStep++;
		 }
		 switch (drawMode) {
		 case 0: //读取中
			 g.setColor(0,0,0);
			 g.fillRect(0, 0, 176, 208);
			 g.setColor(95,230,35);
			 // The bar grows 10 px per step and is capped at 100 px from step 10 on, matching the
			 // 100 px frame.
			 g.fillRect(38, 100, (loadStep>10?10:loadStep) * 10, 2);
			 g.setColor(36,118,0);
			 g.drawRect(38, 99, 100, 3);
			 g.drawString("游戏读取中,请稍候", 88, 80, Graphics.TOP | Graphics.HCENTER);
			 return;
		 case 1: //加载结束

			 g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL));
			 //姓名输入
			 if (state == 0) {
				 drawRow = 0;
				 drawCol = 0;
				 g.setColor(150,156,235);
				 g.fillRect(0, 0,176, 208);
				 // Lays out the 45 keys nine per row. drawCol starts each row at 1, so key 0 sits
				 // at x 13.
				 for (int i=0; i<45; i++) {
					 if (i%9 == 0 && i != 0) {
						 drawRow++;
						 drawCol = 0;
					 }
					 drawCol++;
					 g.setColor(5,129,11);
					 g.drawString(String.valueOf(keyboard[i]),18*drawCol-5, drawRow*20+17,0);
				 }
				 g.drawRect(3,10,167,125);
				 g.drawRect(23,150,127,30);
				 // The key box sits at column cursor%9 and row cursor/9, matching the grid.
				 // Buttons 51 to 53 are 40 px apart at y 115.
				 if (cursor < 51) g.drawRect(8+cursor%9*18,cursor/9*20+18,15,16);
				 if (cursor >= 51) g.drawRect((cursor-51)*40+58, 115, 34, 18);
				 g.drawString("后退",60,115,0);
				 g.drawString("空格",100,115,0);
				 g.drawString("确定",140,115,0);
				 g.drawString("姓名：",25,156,0);
				 g.drawString(new String(nameBuffer),80,156,0);
			 }
			 //正文部分
			 if (state == 1) {
				 g.drawImage(groundImages[scene], 0, 0, 0);
				 switch (stage) {
				case 0: //第一幕: 文字引导
					frameTick++;
					// Reveals one character every second paint, and nothing advances while the
					// dialog is up. After the text ends, each tick adds to lineDone, up to 16.
					if (frameTick > 1 && ready && lineDone < 16) {
						frameTick = 0;
						if ((charIndex/11)>3) scrollOffset = (charIndex/11)-3;
						charIndex++;
						if (charIndex > narrationChars[scene].length) {
							charIndex = narrationChars[scene].length;
							lineDone++;
						}
					}
					//消除
					if ((lineDone > 15 || canvas.actionKey != 0) && ready) {
						// Either 16 hold ticks or an action press starts the fade-out. lineDone is
						// forced to 16 so this condition stays true and fadeTick rises on every
						// paint.
						canvas.actionKey = 0;
						transitioning = true;
						lineDone = 16;
						fadeTick++;
					}
					switch (scene) {
					case 0:
						g.setColor(0,0,0);
						break;
					case 1:
						g.setColor(28,40,113);
						break;
					case 2:
						g.setColor(255,255,255);
						break;
					case 3:
						g.setColor(46,2,135);
						break;
					}

					// Text wraps at 11 characters, 13 px apart and 16 px per row, starting at y
					// 119. Rows above scrollOffset are skipped.
					for (int i=scrollOffset*(11); i<charIndex; i++) {
						g.drawString(String.valueOf(narrationChars[scene][i]),18+i%(11)*13, 119+i/(11)*16-scrollOffset*16, 0);
					}
					g.setColor(255,255,255);
					// Fade-out: white squares on a 20 px grid grow by 2 px per fadeTick.
					if (transitioning)
					for (int i=0; i<10; i++) {
						for (int j=0; j<11; j++) {
							g.fillRect(i*20, j*20, fadeTick*2, fadeTick*2);
							if (fadeTick > 10) {
							transitioning = false;
							}
						}
					}
					// From fadeTick 11 the screen is white. At 16 the stage becomes 1, questions
					// and answers are shuffled, and transitioning is set so stage 1 starts with a
					// fade-in.
					if (fadeTick > 10) {
						g.fillRect(0, 0, 176, 208);
						if (fadeTick > 15) {
							transitioning = true;
							fadeTick = 0;
							charIndex = 0;
							lineDone = 0;
							stage++;
							shuffleOrder();
						}
					}
					break;
				case 1: 	//第二幕:问答

					// fadeTick is capped at 20. Each square is offset and shrunk by 2 px per tick,
					// so the squares are gone after 10 ticks.
					if (fadeTick < 20) fadeTick++;
					g.setColor(255,255,255);
					if (transitioning && ready)
					for (int i=0; i<10; i++) {
						for (int j=0; j<11; j++) {
							g.fillRect(i*20+fadeTick*2, j*20+fadeTick*2, 20-fadeTick*2, 20-fadeTick*2);
							if (fadeTick > 10) {
							transitioning = false;
							}
						}
					}
					//淡出完毕时才显示文字!
					if (fadeTick > 10) frameTick++;
					// Question text starts only after fadeTick passes 10, then reveals one
					// character per paint.
					if (frameTick > 0 && ready) {
						frameTick = 0;
						charIndex++;
						if (charIndex > questionChars[scene][questionOrder[questionIndex]].length) charIndex = questionChars[scene][questionOrder[questionIndex]].length;
					}
					switch (scene) {
					case 0:
						g.setColor(0,0,0);
						break;
					case 1:
						g.setColor(28,40,113);
						break;
					case 2:
						g.setColor(255,255,255);
						break;
					case 3:
						g.setColor(46,2,135);
						break;
					}
					
					// Question text wraps at 7 characters from x 76 and is hidden once an answer
					// is confirmed.
					for (int i=0; i< charIndex; i++) {
						if (awaitingChoice == false)
						g.drawString(String.valueOf(questionChars[scene][questionOrder[questionIndex]][i]),76+i%(7)*13, 14+i/7*16, 0);
					}
					if (charIndex >= questionChars[scene][questionOrder[questionIndex]].length && awaitingChoice == false)
					{

						//切换选项文字
						switch(scene) {
						case 0:
							// Shows row questionOrder[questionIndex] of the scene's answer array,
							// in the order choiceOrder[questionIndex] gives.
							for (int i=0; i<3; i++) {
								g.drawString(choicesA[questionOrder[questionIndex]][choiceOrder[questionIndex][i]], 44, 119+20*i, 0);
							}
							break;
						case 1:
							for (int i=0; i<3; i++) {
								g.drawString(choicesB[questionOrder[questionIndex]][choiceOrder[questionIndex][i]], 44, 119+20*i, 0);
							}
							break;
						case 2:
							for (int i=0; i<3; i++) {
								g.drawString(choicesC[questionOrder[questionIndex]][choiceOrder[questionIndex][i]], 44, 119+20*i, 0);
							}
							break;
						case 3:
							for (int i=0; i<3; i++) {
								g.drawString(choicesD[questionOrder[questionIndex]][choiceOrder[questionIndex][i]], 44, 119+20*i, 0);
							}
							break;
						}
						//切换光标动画帧
						if (animFrame < 3) {
							// The scene's cursor image holds three frames stacked vertically.
							// animFrame picks the band, and at 9 it returns to the first band.
							clipRect.setBounds(0,0,panImages[scene].getWidth(), panImages[scene].getHeight()/3);
						}
						if (animFrame >= 3 && animFrame < 6) {
							clipRect.setBounds(0,panImages[scene].getHeight()/3,panImages[scene].getWidth(), panImages[scene].getHeight()/3);
						}
						if (animFrame > 6 && animFrame <9) {
							clipRect.setBounds(0,panImages[scene].getHeight()*2/3,panImages[scene].getWidth(), panImages[scene].getHeight()/3);
						}
						if (animFrame >= 9) {
							clipRect.setBounds(0,0,panImages[scene].getWidth(), panImages[scene].getHeight()/3);
							animFrame = 0;
						}
					}
					// The cursor's y is 118 for slot 0, then 138 and 158, beside the A, B and C
					// labels.
					DrawUtil.drawInClip(g, panImages[scene], clipRect, 16, 138 + (choiceIndex*20)-20);
					g.drawString("A.", 22, 120, 0);
					g.drawString("B.", 22, 140, 0);
					g.drawString("C.", 22, 160, 0);
					
					// After a confirmation, fxTick advances once per paint, and update() reads it
					// to move on. The last question gets a cross wipe that closes over 10 frames,
					// stays white to 15 and opens to 24. Earlier questions get stripes that grow
					// to 8 px, go full white from 5 to 8, then draw thinner from 9 to 12.
					if (awaitingChoice && ready) {
						g.setColor(255,255,255);
						fxTick++;
						//井字形
						if (questionIndex >= 9) {
							if (fxTick < 10) 
								{
								g.fillRect(0, 104-fxTick*12, 176, fxTick*24);
								g.fillRect(88-fxTick*9, 0, fxTick*18, 208);
								}
							if (fxTick >= 10 && fxTick <= 15)
							g.fillRect(0, 0, 176, 208);
							if (fxTick > 15 && fxTick < 25) {
								g.fillRect(0, (fxTick-16)*12, 176, 208-(fxTick-16)*24);
								g.fillRect((fxTick-16)*9, 0, 176-(fxTick-16)*18, 208);
							}
						} else {
							if (fxTick < 5) 
								{
								for (int i=0;i<21; i++)
								g.fillRect(0, i*10, 176, fxTick*2);
								}
							if (fxTick >= 5 && fxTick <= 8)
							g.fillRect(0, 0, 176, 208);
							if (fxTick > 8 && fxTick < 13) {
								for (int i=0;i<21; i++)
								g.fillRect(0, i*10+fxTick-9, 176, 19-fxTick);
							}
						}
					}
					// Once update() has scored the tenth answer, paint moves to the diary stage
					// and resets the counters that stage reuses.
					if (questionIndex >= 10 && ready) {
						stage++;
						questionIndex = 0;
						charIndex = 0;
						fadeTick = 0;
						fxTick = 0;
						scrollOffset = 0;
						lineDone = 0;
					}
					break;
				case 2: //第三幕: 分支结局
					//根据分数判断结局类型
					if (sceneScore > 32) endingType = 1;
					else endingType = 2;
					// endingType is recomputed on every paint from sceneScore: above 32 selects
					// diary 0, otherwise diary 1.
					frameTick++;
					switch (scene) {
					case 0:
						g.setColor(0,0,0);
						break;
					case 1:
						g.setColor(28,40,113);
						break;
					case 2:
						g.setColor(255,255,255);
						break;
					case 3:
						g.setColor(46,2,135);
						break;
					}
					// Same two-paint reveal and hold counting as the narration stage.
					if (frameTick > 1 && ready) {
						frameTick = 0;
						if ((charIndex/11)>3) scrollOffset = (charIndex/11)-3;
						charIndex++;
						if (charIndex > storyChars[scene][endingType - 1].length) {
							charIndex = storyChars[scene][endingType - 1].length;
							lineDone++;
						}
					}
					// After 16 hold ticks, fadeTick rises on each paint.
					if (lineDone > 15 && ready) {
						transitioning = true;
						fadeTick++;
					
					}
					for (int i=scrollOffset*(11); i<charIndex; i++) {
						g.drawString(String.valueOf(storyChars[scene][endingType - 1][i]),18+i%(11)*13, 119+i/(11)*16-scrollOffset*16, 0);
					}
					g.setColor(255,255,255);
					//渐变
					transitioning = ready;
					// transitioning simply follows ready here, so the cross wipe draws whenever
					// the game is not paused. With fadeTick at 0 it has zero size until the hold
					// ends.
					if (transitioning)	{	
						if (fadeTick < 10) 
						{
						g.fillRect(0, 104-fadeTick*12, 176, fadeTick*24);
						g.fillRect(88-fadeTick*9, 0, fadeTick*18, 208);
						}
						if (fadeTick >= 10 && fadeTick <= 15)
						g.fillRect(0, 0, 176, 208);
						// At fadeTick 16 the scene advances. The next scene reloads its images and
						// resets the per-scene counters, including sceneScore; after scene 3,
						// ending state 2 begins.
						if (fadeTick > 15) {
								scene++;
								// After the fourth scene, state 2 shows the final ending chosen by
								// totalScore.
								if (scene > 3) {
									state = 2;
									lineDone = 0;
									scrollOffset = 0;
									fadeTick = 0;
									fxTick = 0;
									charIndex = 0;
								} else {
									loadScene(scene);
									stage = 0;
									lineDone = 0;
									scrollOffset = 0;
									animFrame = 0;
									fadeTick = 0;
									fxTick = 0;
									sceneScore = 0;
									charIndex = 0;
									transitioning = false;
								}
								// The second diary ends the game at once through state 3, which
								// saves totalScore.
								if (endingType == 2) {
									state = 3;
									endingType = 0;
								}
						}
					}
				}

				// Pause dialog, drawn over the story while ready is false.
				if (!ready) {
					g.setColor(0, 255, 255);
					g.fillRect(40, 78, 115, 22);
					g.setColor(255, 0, 0);
					g.drawString("是否继续？是/否", 45, 80, 0);
				}
			 }
			 if (state == 2) {	//结局
				 // Below 150, the lose picture, rain frames and second ending text are shown;
				 // otherwise the win picture and first text. lineDone climbs after the text ends,
				 // and update() leaves at 16.
				 if (totalScore < 150) {
					 g.drawImage(loseImage, 0, 0, 0); 
					 // Once the whole text is out the background turns black, but rain and text
					 // still draw over it.
					 if (charIndex >= endingChars[1].length) {
						 g.setColor(0,0,0);
						 g.fillRect(0, 0, 176, 208);
					 }
					 if (animFrame < 3) 
					 g.drawImage(rainImages[0], 0, 0, 0);
					 if (animFrame >= 3 && animFrame < 6) 
					 g.drawImage(rainImages[1], 0, 0, 0);
					 if (animFrame > 6) {
						 g.drawImage(rainImages[0], 0, 0, 0);
						 animFrame = 0;
					 }
					 frameTick++;
					 if (frameTick > 1) {
						frameTick = 0;
						if ((charIndex/11)>3) scrollOffset = (charIndex/11)-3;
						charIndex++;
						if (charIndex > endingChars[1].length) {
							charIndex = endingChars[1].length;
							lineDone++;
						}
					 } 
					 g.setColor(6,105,178);
					 // Ending text uses the same 11-column layout but starts at y 15.
					 for (int i=scrollOffset*(11); i<charIndex; i++) {
						 g.drawString(String.valueOf(endingChars[1][i]),18+i%(11)*13, 15+i/(11)*16-scrollOffset*16, 0);
					 }
				 } else {
					 g.drawImage(winImage, 0, 0, 0);
					 frameTick++;
					 if (frameTick > 1) {
						frameTick = 0;
						if ((charIndex/11)>3) scrollOffset = (charIndex/11)-3;
						charIndex++;
						if (charIndex > endingChars[0].length) {
							charIndex = endingChars[0].length;
							lineDone++;
						}
					 } 
					 g.setColor(0,75,24);
					 for (int i=scrollOffset*(11); i<charIndex; i++) {
						 g.drawString(String.valueOf(endingChars[0][i]),18+i%(11)*13, 15+i/(11)*16-scrollOffset*16, 0);
					 }
				 }
			 }
		 }
	}
	 
	 /**
	  * Loads the cursor image and background for one scene. The other backgrounds are set to null
	  * and System.gc() is requested before the new one loads, so groundImages holds at most one
	  * background. Values outside 0 to 3 load nothing.
	  */
	 private void loadScene(int scene) {

		switch(scene) {
		case 0:
			panImages[0] = canvas.resources.loadImage("pic/pan1.png");
			 groundImages[1] = groundImages[2] = groundImages[3] = null;
			System.gc();
			 groundImages[0] = canvas.resources.loadImage("pic/gound1.png");
			 break;
		 case 1:
			 panImages[1] = canvas.resources.loadImage("pic/pan2.png");
			 groundImages[0] = groundImages[2] = groundImages[3] = null;
			System.gc();
			 groundImages[1] = canvas.resources.loadImage("pic/gound2.png");
			 break;
		 case 2:
			 panImages[2] = canvas.resources.loadImage("pic/pan3.png");
			 groundImages[1] = groundImages[0] = groundImages[3] = null;
			System.gc();
			 groundImages[2] = canvas.resources.loadImage("pic/gound3.png");
			 break;
		 case 3:
			 panImages[3] = canvas.resources.loadImage("pic/pan4.png");
			 groundImages[1] = groundImages[2] = groundImages[0] = null;
			 System.gc();
			 groundImages[3] = canvas.resources.loadImage("pic/gound4.png");
			 break;
		 }
		
	 }
}
